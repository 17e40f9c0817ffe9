/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.content.Context;

public interface InterstitialShowable {
    void showInterstitial(boolean showImmediately, Context context) throws ShowAdException;
}
