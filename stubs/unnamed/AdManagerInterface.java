/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** The ad manager a load goes through; its calls may fail remotely, as the real binder ones. */
public interface AdManagerInterface extends IInterface {
    void setAppOpenParams(com.google.android.gms.internal.ads.zzbad params) throws RemoteException;

    void setAppOpenListener(AdManagerCallback listener) throws RemoteException;

    void loadAd(AdRequest request) throws RemoteException;
}
