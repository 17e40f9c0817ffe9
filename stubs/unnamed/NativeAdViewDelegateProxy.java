/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.os.IBinder;

public class NativeAdViewDelegateProxy extends BinderProxyBase implements NativeAdViewDelegateInterface {
    public NativeAdViewDelegateProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
    }
}
