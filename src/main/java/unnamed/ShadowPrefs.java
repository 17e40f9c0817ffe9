package unnamed;

import android.app.Activity;
import android.content.Context;

/** Shared helpers for screen sizes and activity state. */
public class ShadowPrefs {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static boolean isActivityAlive(Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }
}
