/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbyh;

/** The listener an ad adapter tells of its ad's events. */
public interface MediationAdapterListener {
    void setListener(AdLoadListener listener);

    void startInitialization(ObjectWrapper context) throws RemoteException;

    void onAdImpression(ObjectWrapper adapter) throws RemoteException;

    void onAdClicked(ObjectWrapper adapter) throws RemoteException;

    void onAdOpened(ObjectWrapper adapter) throws RemoteException;

    void onInitializationFailed(ObjectWrapper adapter, int errorCode) throws RemoteException;

    void onAdLoaded(ObjectWrapper adapter) throws RemoteException;

    void onAdFailedToLoad(ObjectWrapper adapter, int errorCode) throws RemoteException;

    void onAdClosed(ObjectWrapper adapter) throws RemoteException;

    void onAdLeftApplication(ObjectWrapper adapter) throws RemoteException;

    void onRewarded(ObjectWrapper adapter, zzbyh rewardItem) throws RemoteException;

    void onVideoCompleted(ObjectWrapper adapter) throws RemoteException;
}
