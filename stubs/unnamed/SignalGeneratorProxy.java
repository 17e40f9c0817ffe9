/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.os.IBinder;

public class SignalGeneratorProxy extends BinderProxyBase implements SignalGeneratorInterface {
    public SignalGeneratorProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.signals.ISignalGenerator");
    }
}
