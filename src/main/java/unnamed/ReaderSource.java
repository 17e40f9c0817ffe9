/*
 * Wraps the ParsableByteArray from which a box's payload bytes are read.
 */
package unnamed;

/**
 * A box of a media file whose payload is read through byteReader.
 */
public class ReaderSource {
    public final ParsableByteArray byteReader;

    public ReaderSource(ParsableByteArray byteReader) {
        this.byteReader = byteReader;
    }
}
