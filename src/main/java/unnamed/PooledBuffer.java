package unnamed;

/**
 * A buffer handed out by a BufferPool.
 */
public final class PooledBuffer {
}
