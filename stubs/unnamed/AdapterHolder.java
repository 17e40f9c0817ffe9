/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import org.json.JSONObject;

public interface AdapterHolder<AdapterT, ListenerT> {
    AdapterEntry<AdapterT, ListenerT> getAdapter(String adapterClassName, JSONObject settings) throws AdapterException;
}
