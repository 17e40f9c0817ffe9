/*
 * Reads sample sizes from a size table whose fixed size and sample count are stored from byte 12
 * onward.
 */
package unnamed;

public final class SampleSizeTable implements SampleTable {
    public final int sampleSize;
    public final int sampleCount;
    public final ParsableByteArray reader;

    public SampleSizeTable(ReaderSource atomHeader) {
        ParsableByteArray stsz = atomHeader.byteReader;
        this.reader = stsz;
        this.reader.setPosition(12);
        this.sampleSize = this.reader.readUnsignedIntToInt();
        this.sampleCount = this.reader.readUnsignedIntToInt();
    }

    /**
     * With per-sample sizes, each call reads the next 4-byte entry, so calls must follow sample
     * order and stop at sampleCount.
     */
    @Override
    public final int readNextSampleSize() {
        // a fixed size of 0 means each sample's size is stored separately
        return this.sampleSize == 0 ? this.reader.readUnsignedIntToInt() : this.sampleSize;
    }

    @Override
    public final boolean hasFixedSampleSize() {
        return this.sampleSize != 0;
    }

    @Override
    public final int getSampleCount() {
        return sampleCount;
    }
}
