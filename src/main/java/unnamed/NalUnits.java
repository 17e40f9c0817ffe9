/*
 * Holds the four-byte start code that comes before each NAL unit in a byte stream.
 */
package unnamed;

/**
 * H.264 NAL unit constants.
 */
public final class NalUnits {
    public static final byte[] START_CODE = {0, 0, 0, 1};

    private NalUnits() {
    }
}
