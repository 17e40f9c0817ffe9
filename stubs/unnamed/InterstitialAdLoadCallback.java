/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

public abstract class InterstitialAdLoadCallback {
    /**
     * Takes Object, where Google Mobile Ads declares an InterstitialAd parameter.
     */
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadAdError loadAdError);
}
