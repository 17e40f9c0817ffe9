package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcct;

/**
 * Each get() builds a new lifecycle listener and pairs it with the background executor.
 */
public final class AdLoaderFactory implements Provider {
    public final Lazy<Context> contextProvider;
    public final Lazy<zzcct> versionInfoProvider;
    public final Lazy<AdConfigHolder> requestProvider;
    public final Lazy<RequestSignals> signalsProvider;

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        // These casts require the injected lazies to be these concrete factories. Any other Lazy
        // implementation throws ClassCastException here.
        zzcct versionInfo = ((VersionInfoFactory) this.versionInfoProvider).provideValue();
        AdConfigHolder adConfig = ((ModuleValueFactory) this.requestProvider).provideValue();
        RequestSignals signals = ((RequestSignalsFactory) this.signalsProvider).provideValue();
        return new ListenerWithExecutor<>(new AdLifecycleListener(context, versionInfo, adConfig, signals), AdExecutors.BACKGROUND);
    }

    public AdLoaderFactory(ListenerModule module, Lazy<Context> lazy, Lazy<zzcct> lazy2, Lazy<AdConfigHolder> lazy3, Lazy<RequestSignals> lazy4) {
        this.contextProvider = lazy;
        this.versionInfoProvider = lazy2;
        this.requestProvider = lazy3;
        this.signalsProvider = lazy4;
    }
}
