/*
 * Builds sample-size boxes in memory and checks SampleSizeTable on both kinds. A nonzero first
 * value is a fixed size that is returned for every sample. A zero first value means each sample's
 * size is read from its own entry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SampleSizeTableTest {
    private static SampleSizeTable stsz(int... ints) {
        // Twelve zero bytes come before the ints, which are written big-endian, four bytes each.
        byte[] box = new byte[12 + ints.length * 4];
        for (int i = 0; i < ints.length; i++) {
            for (int b = 0; b < 4; b++) {
                // Byte b holds bits from 24-8b upward, so 70000 (0x00011170) is written as 00 01
                // 11 70.
                box[12 + i * 4 + b] = (byte) (ints[i] >> (24 - 8 * b));
            }
        }
        return new SampleSizeTable(new ReaderSource(new ParsableByteArray(box)));
    }

    @Test
    public void fixedSizeRepeatsAndZeroSizeReadsEachEntry() {
        SampleSizeTable fixed = stsz(700, 3);
        assertTrue(fixed.hasFixedSampleSize());
        assertEquals(3, fixed.getSampleCount());
        assertEquals(700, fixed.readNextSampleSize());
        assertEquals(700, fixed.readNextSampleSize());

        SampleSizeTable listed = stsz(0, 2, 300, 70000);
        assertFalse(listed.hasFixedSampleSize());
        assertEquals(2, listed.getSampleCount());
        assertEquals(300, listed.readNextSampleSize());
        assertEquals(70000, listed.readNextSampleSize());
    }
}
