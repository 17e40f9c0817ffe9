/*
 * Provider that builds a new ServiceImpl on each get, from the context and the values of the four
 * other lazy dependencies.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory implements Provider {
    public final Lazy<ServiceRegistry> registryProvider;
    public final Lazy<Context> contextProvider;
    public final Lazy<ServiceStore> storeProvider;
    public final Lazy<ServiceSettings> settingsProvider;
    public final Lazy<ServiceReporter> reporterProvider;

    /**
     * The parameters come in a different order from the field declarations.
     */
    public ServiceFactory(Lazy<Context> contextProvider, Lazy<ServiceSettings> settingsProvider, Lazy<ServiceRegistry> registryProvider, Lazy<ServiceStore> storeProvider, Lazy<ServiceReporter> reporterProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.registryProvider = registryProvider;
        this.storeProvider = storeProvider;
        this.reporterProvider = reporterProvider;
    }

    @Override
    public final Object get() {
        // The context provider is cast to ContextHolder and read with getContext instead of get,
        // so it must be a ContextHolder or this throws ClassCastException.
        return new ServiceImpl(((ContextHolder) this.contextProvider).getContext(), this.settingsProvider.get(), this.registryProvider.get(), this.storeProvider.get(), this.reporterProvider.get());
    }
}
