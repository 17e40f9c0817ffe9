/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbhy;

/** Loads one blank native ad for a screen: loaderService.loadAd(parcelFactory.toParcel(..)). */
public class AdLoader<AdT, AdapterT, ListenerT> {
    public final Context context;
    public final RequestParcelFactory parcelFactory = RequestParcelFactory.INSTANCE;
    public final NativeLoader loaderService;

    public AdLoader(AdConfig config, Scheduler scheduler, AdapterHolder<AdapterT, ListenerT> adapters,
            ListenerHolder<AdT, AdapterT, ListenerT> listeners) {
        this.context = null;
        this.loaderService = null;
    }

    AdLoader(Builder builder) {
        this.context = builder.context;
        this.loaderService = new NativeLoader(builder);
    }

    public static class Builder {
        public final Builder loaderBuilder = this;
        final Context context;
        NativeAd.OnNativeAdLoadedListener nativeListener;
        AdListener adListener;

        /**
         * adUnitId is dropped in this stub, unlike the real AdLoader.Builder, which loads from
         * that ad unit.
         */
        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public void setNativeAdOptions(zzbhy options) throws RemoteException {
        }

        public AdLoader<?, ?, ?> build() {
            return new AdLoader<>(this);
        }
    }

    public static class NativeLoader {
        private final Builder builder;

        NativeLoader(Builder builder) {
            this.builder = builder;
        }

        public void loadAd(AdRequest request) throws RemoteException {
            AdStandIn.post(() -> {
                if (AdStandIn.failLoads) {
                    if (builder.adListener != null) {
                        builder.adListener.onAdFailedToLoad(AdStandIn.noFill());
                    }
                } else if (builder.nativeListener != null) {
                    builder.nativeListener.onNativeAdLoaded(new NativeAd());
                }
            });
        }
    }
}
