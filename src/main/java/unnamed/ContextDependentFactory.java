package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcct;

public final class ContextDependentFactory implements InstanceFactory {
    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<WebViewHolder> configProvider;
    public final InstanceProvider<AdConfigHolder> settingsProvider;
    public final InstanceProvider<zzcct> zzcctProvider;

    @Override
    public final Object get() {
        // Each provider is cast to a specific factory class, and a provider of any other class
        // throws ClassCastException. Every get() builds a new OmidSessionManager.
        Context context = ((ContextFactory) contextProvider).context();
        // The holder is read straight from the factory's module field, not through a get() call.
        WebViewHolder webViewHolder = ((WebViewHolderFactory) this.configProvider).module.webViewHolder;
        return new OmidSessionManager(context, webViewHolder, ((ModuleValueFactory) settingsProvider).provideValue(), ((ClientInfoFactory) this.zzcctProvider).clientInfo());
    }

    public ContextDependentFactory(InstanceProvider<Context> contextProvider, InstanceProvider<WebViewHolder> configProvider, InstanceProvider<AdConfigHolder> settingsProvider, InstanceProvider<zzcct> zzcctProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.zzcctProvider = zzcctProvider;
    }
}
