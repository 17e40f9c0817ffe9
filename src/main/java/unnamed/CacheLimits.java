package unnamed;

/**
 * Limits of a cache, a field of CacheConfig.
 */
public final class CacheLimits {
}
