/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

public class RequestConfig {
    public final Details details = new Details();
    public final ResponseInfo response = new ResponseInfo();

    public static class Details {
        public AdConfigData adConfig = new AdConfigData();
    }

    public static class ResponseInfo {
        public AdConfigData adConfigData = new AdConfigData();
    }
}
