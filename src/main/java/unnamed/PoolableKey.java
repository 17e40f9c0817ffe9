/*
 * Single-method contract: release() gives the key back for reuse.
 */
package unnamed;

/**
 * A key of a GroupedLruMap that goes back to its pool once the map no longer needs it.
 */
public interface PoolableKey {
    void release();
}
