/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

public class OmidMediaType {
    private final int value;

    public OmidMediaType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
