/*
 * Static helpers and shared static fields: dp-to-px conversion, a check that an activity is still
 * usable, a shadow flag kept in the "text_sticker" preferences, and a lookup of a content URI's
 * file path through its DATA column. The fields are plain statics, so they last for the whole
 * process and every screen sees them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import retrofit2.Retrofit;

/** Shared helpers and state of the app's screens. */
public final class ShadowPrefs {
    /** The more-apps service, built once by ThankyouActivity. */
    public static Retrofit serviceFactory;
    /** Shortest track the music list offers, in seconds: the length of the video being made. */
    public static int minAudioSeconds;
    /** Where the music cut ends at first, in seconds: the length of the video being made. */
    public static int cutDuration;

    private ShadowPrefs() {
    }

    public static int dpToPx(Context context, int dp) {
        // 10 dp at density 1.5 gives 15 px; Math.round rounds a half up.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static boolean isActivityAlive(Activity activity) {
        // Both checks are needed: isFinishing turns true before destruction, isDestroyed after it.
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Whether text stickers get a shadow. */
    public static boolean isShadowEnabled(Context context) {
        // Gives false when the key has never been written.
        return context.getSharedPreferences("text_sticker", Context.MODE_PRIVATE).getBoolean("shadow", false);
    }

    public static void setShadowEnabled(Context context, boolean enabled) {
        // apply writes to disk in the background, while the new value is visible to readers at
        // once.
        context.getSharedPreferences("text_sticker", Context.MODE_PRIVATE).edit().putBoolean("shadow", enabled).apply();
    }

    /** The file path behind a picked image: the media store's record of its content URI. */
    public static String getPathFromUri(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // Returns null when the query gives no cursor or no rows; try-with-resources closes
            // the cursor in every case.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
