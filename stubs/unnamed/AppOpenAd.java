/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

public class AppOpenAd extends FullScreenAd {
    public abstract static class LoadCallback {
        public abstract void onAdLoaded(Object ad);

        public abstract void onAdFailedToLoad(LoadAdError loadAdError);
    }
}
