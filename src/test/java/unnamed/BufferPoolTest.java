/*
 * Checks that releasing buffers grows the pool's backing array and lowers the outstanding count,
 * and that a lower maximum size trims the pool to the fewest buffers that cover it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class BufferPoolTest {
    @Test
    public void releaseGrowsThePoolAndALowerMaxSizeTrimsIt() {
        // Buffers in this pool are 10 bytes each, as the trim below shows.
        BufferPool pool = new BufferPool(true, 10);
        // Marks 100 buffers as handed out, so that releasing 100 brings the count back to zero.
        pool.size = 100;
        pool.release(new PooledBuffer[95]);
        PooledBuffer[] last = {new PooledBuffer(), new PooledBuffer(), new PooledBuffer(),
                new PooledBuffer(), new PooledBuffer()};
        pool.release(last);
        // The array has grown past its earlier length to hold all 100 released entries, with spare
        // room.
        assertEquals(200, pool.pool.length);
        assertEquals(100, pool.availableCount);
        assertEquals(0, pool.size);
        // Released entries are stored in release order, so the last buffer of the second call
        // lands at index 99.
        assertSame(last[4], pool.pool[99]);

        pool.setMaxSize(1000);
        assertEquals(100, pool.availableCount);
        // 25 bytes need three buffers of 10; the rest are dropped.
        pool.setMaxSize(25);
        assertEquals(3, pool.availableCount);
        // Slots past the kept buffers are cleared.
        assertNull(pool.pool[3]);
    }
}
