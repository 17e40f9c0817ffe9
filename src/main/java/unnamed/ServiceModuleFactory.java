/*
 * Supplies an AdEventHub built from ten emitter providers, one each for clicks, generic events,
 * impressions, loads, failures, opens, closes, metadata, app events and rewards. The providers are
 * fixed at construction, and each get call resolves all ten and builds a new hub.
 */
package unnamed;

public final class ServiceModuleFactory implements Provider {
    public final Lazy<AdClickEmitter> clickEmitterProvider;
    public final Lazy<AdEventEmitter> eventEmitterProvider;
    public final Lazy<AdImpressionEmitter> impressionEmitterProvider;
    public final Lazy<AdLoadedEmitter> loadedEmitterProvider;
    public final Lazy<AdFailedEmitter> failedEmitterProvider;
    public final Lazy<AdOpenedEmitter> openedEmitterProvider;
    public final Lazy<AdClosedEmitter> closedEmitterProvider;
    public final Lazy<AdMetadataEmitter> metadataEmitterProvider;
    public final Lazy<AppEventEmitter> appEventEmitterProvider;
    public final Lazy<AdRewardEmitter> rewardEmitterProvider;

    /**
     * All ten providers are resolved before construction, so an exception from any of them
     * propagates and no hub is built. Arguments are passed in field order, which must match the
     * order of the AdEventHub constructor's parameters.
     */
    @Override
    public final Object get() {
        AdClickEmitter clickEmitter = this.clickEmitterProvider.get();
        AdEventEmitter eventEmitter = this.eventEmitterProvider.get();
        AdImpressionEmitter impressionEmitter = this.impressionEmitterProvider.get();
        AdLoadedEmitter loadedEmitter = this.loadedEmitterProvider.get();
        AdFailedEmitter failedEmitter = this.failedEmitterProvider.get();
        AdOpenedEmitter openedEmitter = this.openedEmitterProvider.get();
        AdClosedEmitter closedEmitter = this.closedEmitterProvider.get();
        AdMetadataEmitter metadataEmitter = this.metadataEmitterProvider.get();
        AppEventEmitter appEventEmitter = this.appEventEmitterProvider.get();
        AdRewardEmitter rewardEmitter = this.rewardEmitterProvider.get();
        return new AdEventHub(clickEmitter, eventEmitter, impressionEmitter, loadedEmitter, failedEmitter, openedEmitter, closedEmitter, metadataEmitter, appEventEmitter, rewardEmitter);
    }

    /**
     * Stores each provider in the field at the same position; none is resolved here, so building
     * this factory creates no emitter by itself.
     */
    public ServiceModuleFactory(Lazy<AdClickEmitter> clickEmitterProvider, Lazy<AdEventEmitter> eventEmitterProvider, Lazy<AdImpressionEmitter> impressionEmitterProvider, Lazy<AdLoadedEmitter> loadedEmitterProvider, Lazy<AdFailedEmitter> failedEmitterProvider, Lazy<AdOpenedEmitter> openedEmitterProvider, Lazy<AdClosedEmitter> closedEmitterProvider, Lazy<AdMetadataEmitter> metadataEmitterProvider, Lazy<AppEventEmitter> appEventEmitterProvider, Lazy<AdRewardEmitter> rewardEmitterProvider) {
        this.clickEmitterProvider = clickEmitterProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.impressionEmitterProvider = impressionEmitterProvider;
        this.loadedEmitterProvider = loadedEmitterProvider;
        this.failedEmitterProvider = failedEmitterProvider;
        this.openedEmitterProvider = openedEmitterProvider;
        this.closedEmitterProvider = closedEmitterProvider;
        this.metadataEmitterProvider = metadataEmitterProvider;
        this.appEventEmitterProvider = appEventEmitterProvider;
        this.rewardEmitterProvider = rewardEmitterProvider;
    }
}
