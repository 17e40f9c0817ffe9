/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.os.IBinder;

public class AdOverlayProxy extends BinderProxyBase implements AdOverlayInterface {
    public AdOverlayProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
    }
}
