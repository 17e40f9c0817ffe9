/*
 * Client-side binder proxy for the remote client API. Each method packs its arguments into a
 * parcel in a fixed order, sends it under its own transaction code, and turns the binder in the
 * reply into a typed interface. A null binder yields null. When queryLocalInterface finds an
 * object of the expected type in this process, that object is returned directly; otherwise the
 * binder is wrapped in the matching proxy class. Every method recycles the reply before returning.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzazx;

public final class ClientApiProxy extends BinderProxyBase implements ClientApi {
    public ClientApiProxy(IBinder iBinder) {
        // The descriptor string names the remote interface and is handed to the base class
        // together with the binder.
        super(iBinder, "com.google.android.gms.ads.internal.client.IClientApi");
    }

    @Override
    public final NativeAdViewDelegateInterface createNativeAdViewDelegate(ObjectWrapper objectWrapper, ObjectWrapper objectWrapper2) throws RemoteException {
        NativeAdViewDelegateInterface nativeAdViewDelegateInterface;
        Parcel data = obtainParcel();
        ParcelHelper.writeStrongInterface(data, objectWrapper);
        ParcelHelper.writeStrongInterface(data, objectWrapper2);
        // Transaction code 5; the written order, two wrappers with no trailing int, must match
        // what the remote side reads.
        Parcel reply = transactAndReadException(5, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        // A null binder means the remote side returned no object, and callers receive null.
        if (readStrongBinder == null) {
            nativeAdViewDelegateInterface = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
            // Looking up the delegate descriptor returns the in-process object when the binder
            // lives here, so no proxy is needed; a missing or non-matching local object falls back
            // to NativeAdViewDelegateProxy.
            nativeAdViewDelegateInterface = queryLocalInterface instanceof NativeAdViewDelegateInterface ? (NativeAdViewDelegateInterface) queryLocalInterface : new NativeAdViewDelegateProxy(readStrongBinder);
        }
        // The reply is recycled only after the binder has been read out of it.
        reply.recycle();
        return nativeAdViewDelegateInterface;
    }

    /**
     * Transaction code 3; writes the wrapper, the string, the request and then a fixed int, and
     * wraps the reply as an ad loader builder.
     */
    @Override
    public final AdLoaderBuilderInterface createAdLoaderBuilder(ObjectWrapper objectWrapper, String str, AdRequestParcel adRequestParcel, int i) throws RemoteException {
        AdLoaderBuilderInterface adLoaderBuilderInterface;
        Parcel data = obtainParcel();
        // The string goes between wrapper and request; reordering these writes would make the
        // remote side misread every later field.
        ParcelHelper.writeStrongInterface(data, objectWrapper);
        data.writeString(str);
        ParcelHelper.writeStrongInterface(data, adRequestParcel);
        // A fixed client version is sent; the version argument is not used.
        data.writeInt(211512000);
        Parcel reply = transactAndReadException(3, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        if (readStrongBinder == null) {
            adLoaderBuilderInterface = null;
        } else {
            // An AdLoaderBuilderInterface found in-process is used as is; otherwise
            // AdLoaderBuilderProxy wraps the binder.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilder");
            adLoaderBuilderInterface = queryLocalInterface instanceof AdLoaderBuilderInterface ? (AdLoaderBuilderInterface) queryLocalInterface : new AdLoaderBuilderProxy(readStrongBinder);
        }
        reply.recycle();
        return adLoaderBuilderInterface;
    }

    /**
     * Transaction code 10; unlike the other ad manager calls it sends no request, only wrapper,
     * size, string and the fixed int.
     */
    @Override
    public final AdManagerInterface createBannerAdManager(ObjectWrapper objectWrapper, zzazx adSize, String str, int i) throws RemoteException {
        AdManagerInterface adManagerInterface;
        Parcel data = obtainParcel();
        ParcelHelper.writeStrongInterface(data, objectWrapper);
        // The size is flattened as a Parcelable value, while wrappers and requests elsewhere go
        // through writeStrongInterface.
        ParcelHelper.writeParcelable(data, adSize);
        data.writeString(str);
        data.writeInt(211512000);
        Parcel reply = transactAndReadException(10, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        if (readStrongBinder == null) {
            adManagerInterface = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManager");
            // Banner, interstitial, search and generic ad managers all resolve against the same
            // IAdManager descriptor and AdManagerProxy.
            adManagerInterface = queryLocalInterface instanceof AdManagerInterface ? (AdManagerInterface) queryLocalInterface : new AdManagerProxy(readStrongBinder);
        }
        reply.recycle();
        return adManagerInterface;
    }

    /**
     * Transaction code 2; same layout as createAdManager and createSearchAdManager (wrapper, size,
     * string, request, fixed int), which differ only in the code sent. All three read back an
     * IAdManager binder.
     */
    @Override
    public final AdManagerInterface createInterstitialAdManager(ObjectWrapper objectWrapper, zzazx adSize, String str, AdRequestParcel adRequestParcel, int i) throws RemoteException {
        AdManagerInterface adManagerInterface;
        Parcel data = obtainParcel();
        ParcelHelper.writeStrongInterface(data, objectWrapper);
        ParcelHelper.writeParcelable(data, adSize);
        data.writeString(str);
        ParcelHelper.writeStrongInterface(data, adRequestParcel);
        data.writeInt(211512000);
        Parcel reply = transactAndReadException(2, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        if (readStrongBinder == null) {
            adManagerInterface = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManager");
            adManagerInterface = queryLocalInterface instanceof AdManagerInterface ? (AdManagerInterface) queryLocalInterface : new AdManagerProxy(readStrongBinder);
        }
        reply.recycle();
        return adManagerInterface;
    }

    /**
     * Transaction code 1 with the shared ad manager layout; a remote binder becomes an
     * AdManagerProxy.
     */
    @Override
    public final AdManagerInterface createAdManager(ObjectWrapper objectWrapper, zzazx adSize, String str, AdRequestParcel adRequestParcel, int i) throws RemoteException {
        AdManagerInterface adManagerInterface;
        Parcel data = obtainParcel();
        ParcelHelper.writeStrongInterface(data, objectWrapper);
        ParcelHelper.writeParcelable(data, adSize);
        data.writeString(str);
        ParcelHelper.writeStrongInterface(data, adRequestParcel);
        data.writeInt(211512000);
        Parcel reply = transactAndReadException(1, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        if (readStrongBinder == null) {
            adManagerInterface = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManager");
            adManagerInterface = queryLocalInterface instanceof AdManagerInterface ? (AdManagerInterface) queryLocalInterface : new AdManagerProxy(readStrongBinder);
        }
        reply.recycle();
        return adManagerInterface;
    }

    /**
     * Transaction code 9; sends only the wrapper and the fixed int, and reads back a settings
     * manager binder.
     */
    @Override
    public final MobileAdsSettingsInterface getMobileAdsSettingsManager(ObjectWrapper objectWrapper, int i) throws RemoteException {
        MobileAdsSettingsInterface mobileAdsSettingsInterface;
        Parcel data = obtainParcel();
        ParcelHelper.writeStrongInterface(data, objectWrapper);
        data.writeInt(211512000);
        Parcel reply = transactAndReadException(9, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        if (readStrongBinder == null) {
            mobileAdsSettingsInterface = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
            // The descriptor here spells IMobileAdsSettingManager with a singular Setting; the
            // lookup must use this exact string.
            mobileAdsSettingsInterface = queryLocalInterface instanceof MobileAdsSettingsInterface ? (MobileAdsSettingsInterface) queryLocalInterface : new MobileAdsSettingsProxy(readStrongBinder);
        }
        reply.recycle();
        return mobileAdsSettingsInterface;
    }

    /**
     * Transaction code 8; the only call here that sends a single wrapper and nothing else.
     */
    @Override
    public final AdOverlayInterface createAdOverlay(ObjectWrapper objectWrapper) throws RemoteException {
        AdOverlayInterface adOverlayInterface;
        Parcel data = obtainParcel();
        ParcelHelper.writeStrongInterface(data, objectWrapper);
        Parcel reply = transactAndReadException(8, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        if (readStrongBinder == null) {
            adOverlayInterface = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
            // An in-process overlay is returned as is; otherwise AdOverlayProxy forwards calls
            // over the binder.
            adOverlayInterface = queryLocalInterface instanceof AdOverlayInterface ? (AdOverlayInterface) queryLocalInterface : new AdOverlayProxy(readStrongBinder);
        }
        reply.recycle();
        return adOverlayInterface;
    }

    /**
     * Transaction code 15; wrapper, request and fixed int, the same layout as
     * createSignalGenerator under a different code and descriptor.
     */
    @Override
    public final OfflineUtilsInterface createOfflineUtils(ObjectWrapper objectWrapper, AdRequestParcel adRequestParcel, int i) throws RemoteException {
        OfflineUtilsInterface offlineUtilsInterface;
        Parcel data = obtainParcel();
        ParcelHelper.writeStrongInterface(data, objectWrapper);
        ParcelHelper.writeStrongInterface(data, adRequestParcel);
        data.writeInt(211512000);
        Parcel reply = transactAndReadException(15, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        if (readStrongBinder == null) {
            offlineUtilsInterface = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtils");
            // Because of the instanceof test, a local object that is not an OfflineUtilsInterface
            // also falls back to the proxy.
            offlineUtilsInterface = queryLocalInterface instanceof OfflineUtilsInterface ? (OfflineUtilsInterface) queryLocalInterface : new OfflineUtilsProxy(readStrongBinder);
        }
        reply.recycle();
        return offlineUtilsInterface;
    }

    /**
     * Transaction code 14; a remote binder is wrapped in SignalGeneratorProxy.
     */
    @Override
    public final SignalGeneratorInterface createSignalGenerator(ObjectWrapper objectWrapper, AdRequestParcel adRequestParcel, int i) throws RemoteException {
        SignalGeneratorInterface signalGeneratorInterface;
        Parcel data = obtainParcel();
        ParcelHelper.writeStrongInterface(data, objectWrapper);
        ParcelHelper.writeStrongInterface(data, adRequestParcel);
        data.writeInt(211512000);
        Parcel reply = transactAndReadException(14, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        if (readStrongBinder == null) {
            signalGeneratorInterface = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGenerator");
            signalGeneratorInterface = queryLocalInterface instanceof SignalGeneratorInterface ? (SignalGeneratorInterface) queryLocalInterface : new SignalGeneratorProxy(readStrongBinder);
        }
        reply.recycle();
        return signalGeneratorInterface;
    }

    /**
     * Transaction code 13; same parcel layout as createAdManager, read back as an ad manager.
     */
    @Override
    public final AdManagerInterface createSearchAdManager(ObjectWrapper objectWrapper, zzazx adSize, String str, AdRequestParcel adRequestParcel, int i) throws RemoteException {
        AdManagerInterface adManagerInterface;
        Parcel data = obtainParcel();
        ParcelHelper.writeStrongInterface(data, objectWrapper);
        ParcelHelper.writeParcelable(data, adSize);
        data.writeString(str);
        ParcelHelper.writeStrongInterface(data, adRequestParcel);
        data.writeInt(211512000);
        Parcel reply = transactAndReadException(13, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        if (readStrongBinder == null) {
            adManagerInterface = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManager");
            adManagerInterface = queryLocalInterface instanceof AdManagerInterface ? (AdManagerInterface) queryLocalInterface : new AdManagerProxy(readStrongBinder);
        }
        reply.recycle();
        return adManagerInterface;
    }
}
