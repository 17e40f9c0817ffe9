/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

public final class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();
    public final Values values = new Values();

    /** The Boolean flags' values. */
    public static final class Values {
        private final FlagStore store = new FlagStore();

        public Boolean get(Flag<Boolean> flag) {
            return store.get(flag);
        }
    }
}
