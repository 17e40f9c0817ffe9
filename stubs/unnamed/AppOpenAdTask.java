/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.internal.ads.zzazx;

/** Makes the ad manager through which an app open ad loads. */
public class AppOpenAdTask {
    public AppOpenAdTask(MobileAdsProvider provider, Context context, zzazx adSize, String adUnitId,
            AdapterCreator adapterCreator) {
    }

    public Object execute(Context context, boolean remote) {
        return new AdManagerInterface() {
            private AdManagerCallback listener;

            @Override
            public IBinder asBinder() {
                return null;
            }

            @Override
            public void setAppOpenParams(com.google.android.gms.internal.ads.zzbad params) {
            }

            @Override
            public void setAppOpenListener(AdManagerCallback listener) {
                this.listener = listener;
            }

            @Override
            public void loadAd(AdRequest request) {
                listener.deliver();
            }
        };
    }
}
