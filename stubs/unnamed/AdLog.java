/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.util.Log;

public final class AdLog {
    private AdLog() {
    }

    public static void logWarning(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }

    public static void logError(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }

    public static void error(String message) {
        Log.e("Ads", message);
    }
}
