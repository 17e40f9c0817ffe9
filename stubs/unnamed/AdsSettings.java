/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

public final class AdsSettings {
    public static final AdsSettings INSTANCE = new AdsSettings();
    public final FlagStore flagStore = new FlagStore();
}
