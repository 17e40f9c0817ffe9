/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AdRequestBuilder {
    public final List<String> testDeviceIds = new ArrayList<>();

    public AdRequest build(RequestConfig config, Object extras, Object trackingData) {
        return new AdRequest(this);
    }
}
