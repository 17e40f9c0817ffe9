/*
 * Message class with one shared default instance, registered with LiteMessage when the class
 * loads.
 */
package unnamed;

/**
 * Settings of a cache.
 */
public class CacheSettings extends LiteMessage<CacheSettings, SignatureBuilder> {
    private static final CacheSettings DEFAULT_INSTANCE = new CacheSettings();

    static {
        // Runs in the static initialiser, so the default is registered before any other use of the
        // class.
        LiteMessage.registerDefaultInstance(CacheSettings.class, DEFAULT_INSTANCE);
    }

    public static CacheSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Code 4 creates a new message, 5 a new SignatureBuilder, and 6 returns the shared
        // default. Any other code returns null, as do both arguments in every case.
        switch (method) {
            case 4:
                return new CacheSettings();
            case 5:
                return new SignatureBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
