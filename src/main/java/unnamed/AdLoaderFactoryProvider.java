/*
 * Assembles an AdLoader from four lazily supplied parts: config, scheduler, adapter holder and
 * listener holder. The generic parameters pass straight through, so the loader's ad, adapter and
 * listener types match those of the two holders.
 */
package unnamed;

public final class AdLoaderFactoryProvider<AdT, AdapterT, ListenerT extends MediationAdapterListener> implements Provider<AdLoader<AdT, AdapterT, ListenerT>> {
    public final Lazy<AdConfig> configProvider;
    public final Lazy<Scheduler> schedulerProvider;
    public final Lazy<AdapterHolder<AdapterT, ListenerT>> adapterProvider;
    public final Lazy<ListenerHolder<AdT, AdapterT, ListenerT>> listenerProvider;

    /**
     * Each call reads all four providers in field order and returns a new loader; whether the
     * parts are shared between loaders depends on the Lazy instances given.
     */
    @Override
    public final AdLoader<AdT, AdapterT, ListenerT> get() {
        AdConfig config = this.configProvider.get();
        Scheduler scheduler = this.schedulerProvider.get();
        AdapterHolder<AdapterT, ListenerT> adapterHolder = this.adapterProvider.get();
        ListenerHolder<AdT, AdapterT, ListenerT> listenerHolder = this.listenerProvider.get();
        return new AdLoader<>(config, scheduler, adapterHolder, listenerHolder);
    }

    public AdLoaderFactoryProvider(Lazy<AdConfig> configProvider, Lazy<Scheduler> schedulerProvider, Lazy<AdapterHolder<AdapterT, ListenerT>> adapterProvider, Lazy<ListenerHolder<AdT, AdapterT, ListenerT>> listenerProvider) {
        this.configProvider = configProvider;
        this.schedulerProvider = schedulerProvider;
        this.adapterProvider = adapterProvider;
        this.listenerProvider = listenerProvider;
    }
}
