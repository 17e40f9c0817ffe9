package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.picedit.features.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.picedit.activities.Pe_EditImageActivity;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PePhotoPickerActivityTest {
    static MatrixCursor photos;

    public static class FakeMedia extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            return photos;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    static PePhotoPickerActivity openPicker(int... colors) throws Exception {
        photos = new MatrixCursor(new String[]{"_id", "_data"});
        for (int i = 0; i < colors.length; i++) {
            Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colors[i]);
            File file = File.createTempFile("photo", ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            photos.addRow(new Object[]{i, file.getPath()});
        }
        Robolectric.setupContentProvider(FakeMedia.class, "media");
        Intent intent = new Intent().putExtra("MAX_COUNT", 1).putExtra("PREVIEW_ENABLED", false).putExtra("SHOW_CAMERA", false);
        PePhotoPickerActivity picker = Robolectric.buildActivity(PePhotoPickerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    @Test
    public void tappedPhotoOpensInTheEditor() throws Exception {
        PePhotoPickerActivity picker = openPicker(Color.RED, Color.GREEN, Color.BLUE);
        RecyclerView grid = picker.findViewById(R.id.rv_photos);
        assertEquals(3, grid.getChildCount());
        grid.getChildAt(1).findViewById(R.id.iv_photo).performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(Pe_EditImageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(picker.isFinishing());
        Pe_EditImageActivity editor = Robolectric.buildActivity(Pe_EditImageActivity.class, next).setup().get();
        assertEquals(Color.GREEN, editor.photoEditorView.glSurfaceView.source.getPixel(5, 5));
    }

    @Test
    public void noPhotosShowsTheEmptyMessage() throws Exception {
        PePhotoPickerActivity picker = openPicker();
        assertEquals(View.VISIBLE, picker.findViewById(R.id.tv_empty).getVisibility());
    }
}
