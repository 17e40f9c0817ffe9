/*
 * Holds a message with a name, three numeric maximums that default to 1000, flags, a revision, and
 * nested limits and settings objects. It registers one shared default instance when the class
 * loads. Static setters store a field and OR a bit into presenceBits, so whether a field is set is
 * tracked apart from its value. dynamicMethod serves the generic operations: schema info, new
 * instances, a builder and the default instance.
 */
package unnamed;

public final class CacheConfig extends LiteMessage<CacheConfig, CacheConfigBuilder> implements MessageLiteOrBuilder {
    private static final CacheConfig DEFAULT_INSTANCE = new CacheConfig();
    /**
     * Bit 0x1 marks name_ as set and bit 0x8 marks config_.
     */
    private int presenceBits;
    private CacheLimits limits_;
    private int flags_;
    private CacheSettings config_;
    private int revision_;
    private String name_ = "";
    private int maxPages_ = 1000;
    private int maxEntries_ = 1000;
    private int maxBytes_ = 1000;

    static {
        LiteMessage.registerDefaultInstance(CacheConfig.class, DEFAULT_INSTANCE);
    }

    public static void setConfig(CacheConfig cacheConfig, CacheSettings value) {
        // This throws NullPointerException on a null value before any field or bit changes.
        value.getClass();
        cacheConfig.config_ = value;
        cacheConfig.presenceBits |= 0x8;
    }

    // Dispatches the generic message operations selected by the method code.
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Codes are offset by one, so method 1 reaches case 0 and returns 1, while method 2 or any
        // unlisted code returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                ValueVerifier verifier = LimitValueVerifier.INSTANCE;
                return new MessageSchemaInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", "", "", "", verifier, "", verifier, "", verifier});
            }
            case 3:
                return new CacheConfig();
            case 4:
                return new CacheConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    public static CacheConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CacheConfig defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setName(CacheConfig cacheConfig, String value) {
        // The bit is set whatever the value, so presence never depends on comparing against the
        // default.
        cacheConfig.presenceBits |= 0x1;
        cacheConfig.name_ = value;
    }
}
