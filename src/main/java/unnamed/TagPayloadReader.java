/*
 * Subclasses implement parseHeader and parsePayload over a ParsableByteArray, the payload call
 * also getting a timestamp in microseconds, and they write samples to output.
 */
package unnamed;

/**
 * Reads the payload of one kind of FLV tag into a SampleOutput.
 */
public abstract class TagPayloadReader {
    public final SampleOutput output;

    protected TagPayloadReader(SampleOutput output) {
        this.output = output;
    }

    public abstract boolean parseHeader(ParsableByteArray data) throws ParserException;

    public abstract boolean parsePayload(ParsableByteArray data, long timeUs)
            throws ParserException;
}
