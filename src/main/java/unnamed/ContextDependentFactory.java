/*
 * Factory that creates a new OmidSessionManager on each get(), built from the context, web view
 * holder, ad config and client info supplied by four providers.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcct;

public final class ContextDependentFactory implements InstanceFactory {
    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<WebViewHolder> webViewHolderProvider;
    public final InstanceProvider<AdConfigHolder> adConfigProvider;
    public final InstanceProvider<zzcct> clientInfoProvider;

    @Override
    public final Object get() {
        // Each provider is cast to a specific factory class, so passing any other InstanceProvider
        // implementation fails with ClassCastException at get().
        Context context = ((ContextFactory) contextProvider).context();
        // The web view holder is read straight from the factory's module field; that factory's
        // get() is never called.
        WebViewHolder webViewHolder = ((WebViewHolderFactory) this.webViewHolderProvider).module.webViewHolder;
        return new OmidSessionManager(context, webViewHolder, ((ModuleValueFactory) adConfigProvider).provideValue(), ((ClientInfoFactory) this.clientInfoProvider).clientInfo());
    }

    public ContextDependentFactory(InstanceProvider<Context> contextProvider, InstanceProvider<WebViewHolder> webViewHolderProvider, InstanceProvider<AdConfigHolder> adConfigProvider, InstanceProvider<zzcct> clientInfoProvider) {
        this.contextProvider = contextProvider;
        this.webViewHolderProvider = webViewHolderProvider;
        this.adConfigProvider = adConfigProvider;
        this.clientInfoProvider = clientInfoProvider;
    }
}
