/*
 * Builds a listener for ad lifecycle events, paired with the background executor, from a context,
 * version info, ad config and request signals taken from injected providers. Each get call makes a
 * new AdLifecycleListener and a new wrapper around it.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcct;

public final class AdLoaderFactory implements Provider {
    public final Lazy<Context> contextProvider;
    public final Lazy<zzcct> versionInfoProvider;
    public final Lazy<AdConfigHolder> adConfigProvider;
    public final Lazy<RequestSignals> signalsProvider;

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        // Three providers are cast to concrete factory types and read through provideValue rather
        // than get, so each must be that exact factory class or the cast throws
        // ClassCastException.
        zzcct versionInfo = ((VersionInfoFactory) this.versionInfoProvider).provideValue();
        AdConfigHolder adConfig = ((ModuleValueFactory) this.adConfigProvider).provideValue();
        RequestSignals signals = ((RequestSignalsFactory) this.signalsProvider).provideValue();
        return new ListenerWithExecutor<>(new AdLifecycleListener(context, versionInfo, adConfig, signals), AdExecutors.BACKGROUND);
    }

    public AdLoaderFactory(ListenerModule module, Lazy<Context> contextProvider, Lazy<zzcct> versionInfoProvider, Lazy<AdConfigHolder> adConfigProvider, Lazy<RequestSignals> signalsProvider) {
        this.contextProvider = contextProvider;
        this.versionInfoProvider = versionInfoProvider;
        this.adConfigProvider = adConfigProvider;
        this.signalsProvider = signalsProvider;
    }
}
