/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

public final class AdFlags {
    public static final Flag<Integer> minContextShowVersion = new Flag<>(0);

    private AdFlags() {
    }
}
