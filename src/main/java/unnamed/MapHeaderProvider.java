/*
 * Serves a fixed set of headers. equals and hashCode both come from the header map, so two
 * providers with the same entries act as the same key.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Headers held in a map; equal when their maps are.
 */
public final class MapHeaderProvider implements HeaderProvider {
    private final Map<String, String> headers;

    public MapHeaderProvider(Map<String, String> headers) {
        // The map is copied and then wrapped read-only, so neither later edits to the caller's map
        // nor users of getHeaders can change it.
        this.headers = Collections.unmodifiableMap(new HashMap<>(headers));
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MapHeaderProvider && headers.equals(((MapHeaderProvider) o).headers);
    }

    @Override
    public int hashCode() {
        return headers.hashCode();
    }

    public static final class Builder {
        public final Map<String, String> headers = new HashMap<>();
    }
}
