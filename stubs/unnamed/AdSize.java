/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.content.Context;

public class AdSize {
    public final int width;

    AdSize(int width) {
        this.width = width;
    }

    public static AdSize getAdaptiveSize(Context context, int width) {
        return new AdSize(width);
    }
}
