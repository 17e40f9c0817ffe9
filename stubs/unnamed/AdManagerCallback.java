/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

/** Delivers an app open load to its callback on the main looper. */
public class AdManagerCallback {
    public final AppOpenAd.LoadCallback callback;

    public AdManagerCallback(AppOpenAd.LoadCallback callback, String adUnitId) {
        this.callback = callback;
    }

    void deliver() {
        AdStandIn.post(() -> {
            if (AdStandIn.failLoads) {
                callback.onAdFailedToLoad(AdStandIn.noFill());
            } else {
                callback.onAdLoaded(new AppOpenAd());
            }
        });
    }
}
