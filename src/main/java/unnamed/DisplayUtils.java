/*
 * Static helpers that read the given context's display metrics.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/** Screen measures for the Pe editor's layout. */
public class DisplayUtils {
    /** A screen under 600dp high has no room for the 50dp bar above the photo. */
    public static boolean shouldSkipTopMargin(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Pixels over density gives dp: 1280px at 2.5 is 512dp, so the margin is skipped; 1920px
        // at 3.0 is 640dp, so it stays.
        return metrics.heightPixels / metrics.density < 600;
    }

    public static int dpToPx(Context context, int dp) {
        return ShadowPrefs.dpToPx(context, dp);
    }
}
