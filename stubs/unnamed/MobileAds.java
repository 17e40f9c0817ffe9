/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Unlike Google Mobile Ads, nothing is set up before completion is reported.
        AdStandIn.post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
