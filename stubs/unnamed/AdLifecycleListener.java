/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcct;

public class AdLifecycleListener {
    public AdLifecycleListener(Context context, zzcct versionInfo, AdConfigHolder adConfig, RequestSignals signals) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }
}
