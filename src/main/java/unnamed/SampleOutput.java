/*
 * A sink for a track's format, its raw sample bytes of a given length, and per-sample time, flags,
 * size, offset and crypto data.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzjq;

/**
 * Receives a track's format, sample data and sample metadata.
 */
public interface SampleOutput {
    void setFormat(zzjq format);

    void writeData(ParsableByteArray data, int length);

    void writeSampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
