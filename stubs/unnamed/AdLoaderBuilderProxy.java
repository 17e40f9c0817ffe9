/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.os.IBinder;

public class AdLoaderBuilderProxy extends BinderProxyBase implements AdLoaderBuilderInterface {
    public AdLoaderBuilderProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IAdLoaderBuilder");
    }
}
