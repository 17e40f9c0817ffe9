package unnamed;

/**
 * Each get() resolves all ten lazies and builds a new AdEventHub from the results.
 */
public final class AdEventHubFactory implements Provider {
    public final Lazy<AdClickEmitter> firstProvider;
    public final Lazy<AdEventEmitter> secondProvider;
    public final Lazy<AdImpressionEmitter> thirdProvider;
    public final Lazy<AdLoadedEmitter> fourthProvider;
    public final Lazy<AdFailedEmitter> fifthProvider;
    public final Lazy<AdOpenedEmitter> sixthProvider;
    public final Lazy<AdClosedEmitter> seventhProvider;
    public final Lazy<AdMetadataEmitter> eigthProvider;
    public final Lazy<AppEventEmitter> ninthProvider;
    public final Lazy<AdRewardEmitter> tenthProvider;

    @Override
    public final Object get() {
        // Each lazy is resolved again on every call. Whether that returns a shared emitter or a
        // new one is up to the Lazy.
        AdClickEmitter clickEmitter = this.firstProvider.get();
        AdEventEmitter eventEmitter = this.secondProvider.get();
        AdImpressionEmitter impressionEmitter = this.thirdProvider.get();
        AdLoadedEmitter loadedEmitter = this.fourthProvider.get();
        AdFailedEmitter failedEmitter = this.fifthProvider.get();
        AdOpenedEmitter openedEmitter = this.sixthProvider.get();
        AdClosedEmitter closedEmitter = this.seventhProvider.get();
        AdMetadataEmitter metadataEmitter = this.eigthProvider.get();
        AppEventEmitter appEventEmitter = this.ninthProvider.get();
        AdRewardEmitter rewardEmitter = this.tenthProvider.get();
        // AdEventHub takes the emitters by position, so this argument order must match its
        // constructor.
        return new AdEventHub(clickEmitter, eventEmitter, impressionEmitter, loadedEmitter, failedEmitter, openedEmitter, closedEmitter, metadataEmitter, appEventEmitter, rewardEmitter);
    }

    public AdEventHubFactory(Lazy<AdClickEmitter> lazy, Lazy<AdEventEmitter> lazy2, Lazy<AdImpressionEmitter> lazy3, Lazy<AdLoadedEmitter> lazy4, Lazy<AdFailedEmitter> lazy5, Lazy<AdOpenedEmitter> lazy6, Lazy<AdClosedEmitter> lazy7, Lazy<AdMetadataEmitter> lazy8, Lazy<AppEventEmitter> lazy9, Lazy<AdRewardEmitter> lazy10) {
        this.firstProvider = lazy;
        this.secondProvider = lazy2;
        this.thirdProvider = lazy3;
        this.fourthProvider = lazy4;
        this.fifthProvider = lazy5;
        this.sixthProvider = lazy6;
        this.seventhProvider = lazy7;
        this.eigthProvider = lazy8;
        this.ninthProvider = lazy9;
        this.tenthProvider = lazy10;
    }
}
