/*
 * Stands in for the device's image MediaStore. install clears the rows and registers this provider
 * under the authority "media". add writes a single-colour PNG, appends an {id, path, orientation}
 * row and lets the shadow content resolver open that image's content URI as a stream of the file.
 * query returns every row in the order added, whatever it is asked. The rows are static, so each
 * test must call install before add to start from an empty list.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.activity;

import android.content.ContentProvider;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Test double of the device's MediaStore images: rows of PNG files written by add, each readable
 * by its content URI; other ids are not found.
 */
public class MediaStoreFake extends ContentProvider {
    /**
     * Static so that add, which runs without an instance, and query, which runs on the provider,
     * share one list. Each row's values line up with the cursor columns _id, _data and
     * orientation.
     */
    private static final ArrayList<Object[]> rows = new ArrayList<>();

    public static void install() {
        rows.clear();
        // "media" is the authority that MediaStore content URIs use, so image queries made through
        // the resolver reach query here.
        Robolectric.buildContentProvider(MediaStoreFake.class).create("media");
    }

    /** Writes a width x height PNG of one colour into dir and lists it; returns its id. */
    public static long add(File dir, String name, int color, int width, int height, int orientation) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Ids follow the row count, so the third add gets 3. Because install clears the rows, ids
        // restart at 1 in each test.
        long id = rows.size() + 1;
        rows.add(new Object[]{id, file.getAbsolutePath(), orientation});
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), () -> {
                    try {
                        return new FileInputStream(file);
                    } catch (FileNotFoundException e) {
                        // The supplier cannot throw a checked exception, so a missing file is
                        // rethrown as an unchecked one.
                        throw new IllegalStateException(e);
                    }
                });
        return id;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Projection, selection, arguments and sort order are ignored: every row comes back with
        // the same three columns.
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "orientation"});
        for (Object[] row : rows) {
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Every item is reported as a PNG, which matches what add writes.
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
