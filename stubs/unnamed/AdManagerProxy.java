/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbad;

/** A remote ad manager; there is none here, so each call fails. */
public class AdManagerProxy extends BinderProxyBase implements AdManagerInterface {
    public AdManagerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IAdManager");
    }

    @Override
    public void setAppOpenParams(zzbad params) throws RemoteException {
        throw new RemoteException("No remote ad manager");
    }

    @Override
    public void setAppOpenListener(AdManagerCallback listener) throws RemoteException {
        throw new RemoteException("No remote ad manager");
    }

    @Override
    public void loadAd(AdRequest request) throws RemoteException {
        throw new RemoteException("No remote ad manager");
    }
}
