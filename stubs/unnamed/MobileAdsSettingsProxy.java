/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.os.IBinder;

public class MobileAdsSettingsProxy extends BinderProxyBase implements MobileAdsSettingsInterface {
    public MobileAdsSettingsProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }
}
