/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.os.IBinder;

public class OfflineUtilsProxy extends BinderProxyBase implements OfflineUtilsInterface {
    public OfflineUtilsProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.offline.IOfflineUtils");
    }
}
