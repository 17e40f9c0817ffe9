/*
 * Reads big-endian values from a byte array. Each read moves position forward by the bytes it
 * uses; position can also be set directly, and bytesLeft is what remains.
 */
package unnamed;

/**
 * A byte array read from a position, big-endian.
 */
public class ParsableByteArray {
    public byte[] data;
    public int position;

    public ParsableByteArray(int length) {
        this(new byte[length]);
    }

    public ParsableByteArray(byte[] data) {
        this.data = data;
    }

    public int bytesLeft() {
        return data.length - position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int readUnsignedByte() {
        // Masking with 0xFF turns the signed byte into 0 to 255; for example, byte -1 reads as
        // 255.
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        // Java evaluates operands left to right, so the first byte read becomes the high byte; for
        // example, 0x01 then 0x02 gives 258.
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readUnsignedInt() {
        // Values above Integer.MAX_VALUE come out negative after the cast; for example, four 0xFF
        // bytes give -1.
        return (int) readUnsignedIntLong();
    }

    private long readUnsignedIntLong() {
        long value = 0;
        for (int i = 0; i < 4; i++) {
            value = (value << 8) | readUnsignedByte();
        }
        return value;
    }

    /** An unsigned int that must fit an int. */
    public int readUnsignedIntToInt() {
        long value = readUnsignedIntLong();
        // A value with the top bit set throws instead of wrapping, and by then position has
        // already moved past the four bytes.
        if (value > Integer.MAX_VALUE) {
            throw new IllegalStateException("Top bit not zero: " + value);
        }
        return (int) value;
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }
}
