/*
 * Rounds a quotient up by adding denominator - 1 first; for example, 7 and 3 give 9 / 3 = 3.
 */
package unnamed;

/**
 * Integer helpers.
 */
public final class MathUtil {
    private MathUtil() {
    }

    /** numerator / denominator rounded up. */
    public static int ceilDivide(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
