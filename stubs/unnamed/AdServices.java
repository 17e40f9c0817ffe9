/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

public final class AdServices {
    public static final AdServices INSTANCE = new AdServices();
    public final OmidApi omid = new OmidApi();
}
