/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

/**
 * Holds only a code and a message; the real AdError also carries a domain and an optional cause.
 */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
