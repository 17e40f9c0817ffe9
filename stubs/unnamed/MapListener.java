/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import java.util.Map;

public interface MapListener {
    void apply(Map<String, String> map);
}
