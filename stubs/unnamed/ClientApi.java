/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzazx;

/** The client API of the ad service, as the app's side calls it. */
public interface ClientApi extends IInterface {
    NativeAdViewDelegateInterface createNativeAdViewDelegate(ObjectWrapper adFrame, ObjectWrapper overlayFrame) throws RemoteException;

    AdLoaderBuilderInterface createAdLoaderBuilder(ObjectWrapper context, String adUnitId, AdRequestParcel request, int version) throws RemoteException;

    AdManagerInterface createBannerAdManager(ObjectWrapper context, zzazx adSize, String adUnitId, int version) throws RemoteException;

    AdManagerInterface createInterstitialAdManager(ObjectWrapper context, zzazx adSize, String adUnitId, AdRequestParcel request, int version) throws RemoteException;

    AdManagerInterface createAdManager(ObjectWrapper context, zzazx adSize, String adUnitId, AdRequestParcel request, int version) throws RemoteException;

    MobileAdsSettingsInterface getMobileAdsSettingsManager(ObjectWrapper context, int version) throws RemoteException;

    AdOverlayInterface createAdOverlay(ObjectWrapper activity) throws RemoteException;

    OfflineUtilsInterface createOfflineUtils(ObjectWrapper context, AdRequestParcel request, int version) throws RemoteException;

    SignalGeneratorInterface createSignalGenerator(ObjectWrapper context, AdRequestParcel request, int version) throws RemoteException;

    AdManagerInterface createSearchAdManager(ObjectWrapper context, zzazx adSize, String adUnitId, AdRequestParcel request, int version) throws RemoteException;
}
