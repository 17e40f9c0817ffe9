package unnamed;

import android.app.Activity;
import android.content.Context;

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
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static boolean isActivityAlive(Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }
}
