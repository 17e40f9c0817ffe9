/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.os.RemoteException;

public class InterstitialAdapter {
    public Delegate delegate;

    public void setShowOption(boolean showImmediately) {
    }

    public interface Delegate {
        void showInterstitial() throws RemoteException;

        void showInterstitialWithContext(ObjectWrapper context) throws RemoteException;
    }
}
