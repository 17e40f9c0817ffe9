/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

public class MobileAdsService {
    public static final MobileAdsService instance = new MobileAdsService();
    public final MobileAdsProvider provider = new MobileAdsProvider();
}
