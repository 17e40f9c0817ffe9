/*
 * Starts from CacheConfig's shared default instance. The constructor argument is never read.
 */
package unnamed;

/**
 * Builds a CacheConfig.
 */
public final class CacheConfigBuilder extends ProtoMessageBuilder<CacheConfig, CacheConfigBuilder> {
    public CacheConfigBuilder(Object unused) {
        super(CacheConfig.getDefaultInstance());
    }
}
