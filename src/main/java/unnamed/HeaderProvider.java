package unnamed;

import java.util.Map;

/**
 * Provides a map of headers.
 */
public interface HeaderProvider {

    /**
     * Built once when the interface initialises, from a fresh builder with no headers added.
     */
    HeaderProvider DEFAULT = createDefault();

    /**
     * Returns the headers.
     */
    Map<String, String> getHeaders();

    static HeaderProvider createDefault() {
        MapHeaderProvider.Builder builder = new MapHeaderProvider.Builder();
        return new MapHeaderProvider(builder.headers);
    }

}
