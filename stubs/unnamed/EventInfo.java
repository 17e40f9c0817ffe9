/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

public class EventInfo {
    public final int code;
    public final String message;
    public final long value;

    public EventInfo(int code, String message, long value) {
        this.code = code;
        this.message = message;
        this.value = value;
    }
}
