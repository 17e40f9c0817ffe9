package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import retrofit2.Retrofit;

/** Shared helpers and state of the app's screens. */
public final class ShadowPrefs {
    /** The more-apps service, built once by ThankyouActivity. */
    public static Retrofit serviceFactory;

    private ShadowPrefs() {
    }

    /** The file path behind a picked image: a file URI's own path, or the media store's record. */
    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
