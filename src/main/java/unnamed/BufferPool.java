package unnamed;

import java.util.Arrays;

/**
 * A pool of {@link PooledBuffer}s.
 */
public final class BufferPool {

  public final boolean sizeFixed;
  public final int singleArraySize; // The size of a single buffer.
  public final PooledBuffer[] singleArray;

  public int size; // Number of buffers currently handed out.
  /**
   * Starts at 0, so the first setMaxSize never trims.
   */
  public int maxSize; // Target total size that the pool trims down to.
  public PooledBuffer[] pool; // Stores available buffers.
  public int availableCount; // Number of available buffers in the pool.

  /**
   * Creates a new pool of buffers.
   *
   * @param sizeFixed Whether all buffers are of a fixed size.
   * @param singleArraySize The size of a single buffer.
   */
  public BufferPool(boolean sizeFixed, int singleArraySize) {

    Preconditions.checkArgument(singleArraySize > 0);
    Preconditions.checkArgument(true);

    this.sizeFixed = sizeFixed;
    this.singleArraySize = singleArraySize;
    this.availableCount = 0;
    // Starts with room for 100 buffers and grows on release.
    this.pool = new PooledBuffer[100];
    this.singleArray = new PooledBuffer[1];

  }

  public synchronized void release(PooledBuffer[] relevantBuffers) {
    // Grows to double or to the needed count, whichever is larger. Because the test is >=, 95
    // available in 100 slots plus 5 released grows to 200.
    if (availableCount + relevantBuffers.length >= pool.length) {
      pool =
          Arrays.copyOf(pool, Math.max(pool.length * 2, availableCount + relevantBuffers.length));
    }

    for (PooledBuffer buffer : relevantBuffers) {
      pool[availableCount++] = buffer;
    }


    // Nothing checks that the buffers came from this pool, so size can go negative.
    size -= relevantBuffers.length;
    // Wakes threads waiting on this pool's monitor.
    notifyAll();
  }

  /**
   * Sets the maximum total size and trims the pool if it was decreased.
   *
   * @param maxSize The maximum total size.
   */
  public synchronized void setMaxSize(int maxSize) {
    // Whether the maxSize is decreased.
    boolean isDecreased = maxSize < this.maxSize;
    this.maxSize = maxSize;
    // If decreased, some buffers can be evicted for budget allowance.
    if (isDecreased) {
      trim();
    }
  }

  /** Trims the available buffers to fit the {@code maxSize}. */
  public synchronized void trim() {
    int targetAvailableCount =
        Math.max(0, MathUtil.ceilDivide(maxSize, singleArraySize) - size);
    if (targetAvailableCount >= availableCount) {
      // We're already at or below the constraint.
      return;
    }
    // Clear the rest.
    Arrays.fill(pool, targetAvailableCount, availableCount, null);
    availableCount = targetAvailableCount;
  }
}
