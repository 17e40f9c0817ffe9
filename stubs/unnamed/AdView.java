/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A banner: loadAd() tells its listener that a blank banner loaded, or failed under failLoads. It
 * measures to its size: the adaptive width and a banner's 50dp height.
 */
public class AdView extends View {
    private AdListener listener;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Empty body: the ID is dropped, while the real AdView keeps it for its loads.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (adSize.width * density), (int) (50 * density));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads without checking that size and ad unit ID are set; the real AdView throws
     * IllegalStateException then.
     */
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
