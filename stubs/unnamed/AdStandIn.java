/*
 * Stand-in for Google Mobile Ads, which is not served here. No request leaves the machine: a load
 * delivers a blank ad, later on the main looper as the real SDK does, or a LoadAdError while a
 * test has set failLoads; a loaded full-screen ad shown then fails to show.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class AdStandIn {
    /** Set only by tests: every load then fails with a LoadAdError, and every show fails. */
    public static boolean failLoads = false;

    private AdStandIn() {
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.");
    }
}
