/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import org.json.JSONObject;

public interface AdapterFactory {
    AdapterInstance create(String adapterClassName, JSONObject settings) throws AdapterException;
}
