/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.os.IBinder;

public class H5EventListenerProxy extends BinderProxyBase implements H5EventListener {
    public H5EventListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.h5.client.IH5AdsEventListener");
    }
}
