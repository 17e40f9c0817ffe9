/*
 * Describes byte arrays to a generic array pool: with an element size of one, the array length
 * from getSize is also the byte count, and newArray allocates zero-filled arrays.
 */
package unnamed;

public final class ByteArrayPoolAdapter implements ArrayPool<byte[]> {
    @Override
    public final int getElementSize() {
        return 1;
    }

    @Override
    public final String getName() {
        return "ByteArrayPool";
    }

    @Override
    public final byte[] newArray(int length) {
        return new byte[length];
    }

    @Override
    public final int getSize(byte[] byteArray) {
        return byteArray.length;
    }
}
