/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import java.util.HashMap;

public class ParamMap<K, V> extends HashMap<K, V> {
}
