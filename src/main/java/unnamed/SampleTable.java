/*
 * Reports the sample count, whether all sizes match, and each size in turn.
 */
package unnamed;

/**
 * The sizes of a track's samples.
 */
public interface SampleTable {
    int readNextSampleSize();

    boolean hasFixedSampleSize();

    int getSampleCount();
}
