/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

public final class Flags {
    public static final Flag<Boolean> OMID_CREATIVE_TYPE_ENABLED = new Flag<>(false);
    public static final Flag<Boolean> OMID_SDK_LOADED_EVENT_ENABLED = new Flag<>(false);

    private Flags() {
    }
}
