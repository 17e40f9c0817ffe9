/*
 * Holds three config values that are stored in a map under integer keys 0, 1 and 2. They are read
 * from a string through MapSerializable.parse and written back out by toMap.
 */
package unnamed;

import java.util.HashMap;

public final class ParsedConfig extends MapSerializable<Integer, Object> {
    public Long expiry;
    public Boolean enabled;
    public Boolean verified;

    public ParsedConfig(String str) {
        HashMap map = MapSerializable.parse(str);
        // If parse returns null, all three fields stay null.
        if (map != null) {
            // The casts throw ClassCastException if a stored value has a different type.
            this.expiry = (Long) map.get(0);
            this.enabled = (Boolean) map.get(1);
            this.verified = (Boolean) map.get(2);
        }
    }

    @Override
    public final HashMap<Integer, Object> toMap() {
        // Null fields are still put into the map, under their keys.
        HashMap<Integer, Object> hashMap = new HashMap<>();
        hashMap.put(0, this.expiry);
        hashMap.put(1, this.enabled);
        hashMap.put(2, this.verified);
        return hashMap;
    }
}
