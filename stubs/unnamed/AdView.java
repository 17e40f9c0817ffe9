/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.content.Context;
import android.view.View;

/** A banner: loadAd() tells its listener that a blank banner loaded, or failed under failLoads. */
public class AdView extends View {
    private AdListener2 listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener2 listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdStandIn.post(() -> {
            if (listener == null) {
                return;
            }
            if (AdStandIn.failLoads) {
                listener.onAdFailedToLoad(AdStandIn.noFill());
            } else {
                listener.onAdLoaded();
            }
        });
    }
}
