/*
 * Joins a string and an int through one StringBuilder; for example, concat(16, "frame", 3) yields
 * frame3.
 */
package unnamed;

/**
 * String helpers.
 */
public final class StringUtil {
    private StringUtil() {
    }

    /** text followed by value; capacity is a size hint for the builder. */
    public static String concat(int capacity, String text, int value) {
        return new StringBuilder(capacity).append(text).append(value).toString();
    }
}
