/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

public class AdConfigHolder {
    public boolean omidEnabled;
    public OmidMediaType omidMediaType = new OmidMediaType(0);
    public int impressionType;
    public String omidExtras;
}
