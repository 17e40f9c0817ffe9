/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

public final class DynamicObjects {
    private DynamicObjects() {
    }

    public static Object unwrap(DynamicObject object) {
        return object == null ? null : ((ObjectWrapper<?>) object).wrapped;
    }
}
