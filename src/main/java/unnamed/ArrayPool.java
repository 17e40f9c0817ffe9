/*
 * Lets a pool treat arrays of any element type alike, asking for their length, element size and a
 * label.
 */
package unnamed;

/**
 * Creates and measures the arrays of one type that an array pool holds.
 */
public interface ArrayPool<T> {
    int getElementSize();

    String getName();

    T newArray(int length);

    int getSize(T array);
}
