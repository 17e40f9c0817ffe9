/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Flag values; a flag never set has its default. */
public class FlagStore {
    public final Map<Flag<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(Flag<T> flag) {
        return values.containsKey(flag) ? (T) values.get(flag) : flag.defaultValue;
    }
}
