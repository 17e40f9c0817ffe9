/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.os.RemoteException;

public interface AdEventListener {
    void onEvent(AdRequest request);

    void onAdFailedToLoad(int errorCode) throws RemoteException;
}
