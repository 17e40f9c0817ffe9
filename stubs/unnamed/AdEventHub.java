/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

/** The ad's event emitters, one per kind of event. */
public class AdEventHub {
    public AdEventHub(AdClickEmitter click, AdEventEmitter event, AdImpressionEmitter impression,
            AdLoadedEmitter loaded, AdFailedEmitter failed, AdOpenedEmitter opened,
            AdClosedEmitter closed, AdMetadataEmitter metadata, AppEventEmitter appEvent,
            AdRewardEmitter reward) {
    }
}
