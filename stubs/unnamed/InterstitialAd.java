/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.content.Context;

public class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback callback) {
        // Unlike Google Mobile Ads, no request is sent; failLoads alone decides.
        AdStandIn.post(() -> {
            if (AdStandIn.failLoads) {
                callback.onAdFailedToLoad(AdStandIn.noFill());
            } else {
                callback.onAdLoaded(new InterstitialAd());
            }
        });
    }
}
