/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.app.Activity;

/**
 * A loaded full-screen ad: show() posts shown, then dismissed, to the callback set by then, or a
 * failure to show under failLoads.
 */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        // Unlike Google Mobile Ads, nothing is shown and dismissal follows at once.
        AdStandIn.post(() -> {
            if (callback != null && AdStandIn.failLoads) {
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "The ad failed to show."));
            } else if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
