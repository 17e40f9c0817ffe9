/*
 * Drives a video tag reader through one-byte tag headers and payloads and records what it sends to
 * a SampleOutput. A configuration payload sets a video/avc format whose initialization data is the
 * SPS and PPS, each with a start code. Later payloads become one sample per tag, with each
 * length-prefixed NAL unit rewritten behind a start code. Inter frames are dropped until a
 * keyframe has been seen. The header step rejects command frames and throws for other codec ids.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.android.gms.internal.ads.zzjq;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class AvcVideoReaderTest {
    /** Baseline SPS for 320x240 (level 3.0) and a PPS. */
    private static final byte[] SPS = bytes(0x67, 0x42, 0xC0, 0x1E, 0xF4, 0x0A, 0x0F, 0xC8);
    private static final byte[] PPS = bytes(0x68, 0xCE, 0x38, 0x80);

    /**
     * Lets unsigned byte values above 0x7F be written as int literals by narrowing each one.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    /**
     * Keeps the last format, joins all written sample bytes in order, and keeps only the latest
     * metadata as "timeUs flags size".
     */
    private static final class Output implements SampleOutput {
        zzjq format;
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        String metadata;

        @Override
        public void setFormat(zzjq format) {
            this.format = format;
        }

        @Override
        public void writeData(ParsableByteArray source, int length) {
            // Copies exactly length bytes and moves the source's position past them, as a real
            // output would.
            byte[] chunk = new byte[length];
            source.readBytes(chunk, 0, length);
            data.write(chunk, 0, length);
        }

        @Override
        public void writeSampleMetadata(long timeUs, int flags, int size, int offset, Object crypto) {
            metadata = timeUs + " " + flags + " " + size;
        }
    }

    /**
     * The payload is parsed only when the header accepts the tag, always with a tag time of 5000
     * µs.
     */
    private static boolean tag(AvcVideoReader reader, int header, byte[] payload) throws Exception {
        return reader.parseHeader(new ParsableByteArray(bytes(header)))
                && reader.parsePayload(new ParsableByteArray(payload), 5000);
    }

    @Test
    public void configSetsTheFormatAndNalUnitsBecomeOneSampleWithStartCodes() throws Exception {
        ByteArrayOutputStream config = new ByteArrayOutputStream();
        // Packet type 0 with a zero composition time, then the configuration record: profile,
        // compatibility and level bytes (which reappear in the codecs string), a byte giving
        // four-byte NAL lengths, and one SPS with a two-byte length.
        config.write(bytes(0, 0, 0, 0, 1, 0x42, 0xC0, 0x1E, 0xFF, 0xE1, 0, SPS.length));
        config.write(SPS);
        // One PPS, again with a two-byte length.
        config.write(bytes(1, 0, PPS.length));
        config.write(PPS);
        Output output = new Output();
        AvcVideoReader reader = new AvcVideoReader(output);
        // A configuration tag only sets the format, so it yields no sample.
        assertFalse(tag(reader, 0x17, config.toByteArray()));
        // An inter frame before the first keyframe gives nothing.
        assertFalse(tag(reader, 0x27, bytes(1, 0, 0, 0, 0, 0, 0, 1, 0x41)));
        assertEquals(null, output.metadata);

        assertEquals("video/avc", output.format.sampleMimeType);
        assertEquals("avc1.42C01E", output.format.codecs);
        assertEquals(320, output.format.width);
        assertEquals(240, output.format.height);
        assertEquals(2, output.format.initializationData.size());
        // The PPS is stored with a four-byte start code in front.
        assertArrayEquals(bytes(0, 0, 0, 1, 0x68, 0xCE, 0x38, 0x80),
                output.format.initializationData.get(1));

        // Composition time 2 ms; two NAL units with 4-byte lengths.
        assertTrue(tag(reader, 0x17, bytes(1, 0, 0, 2, 0, 0, 0, 3, 0x65, 0x88, 0x84, 0, 0, 0, 2, 6, 5)));
        // Time is 5000 µs plus 2 ms × 1000 = 7000. Flag 1 marks a keyframe. Size is (4 + 3) + (4 +
        // 2) = 13 once both lengths become start codes.
        assertEquals("7000 1 13", output.metadata);
        // The four-byte length fields were overwritten with 00 00 00 01 and the NAL bytes were
        // left unchanged.
        assertArrayEquals(bytes(0, 0, 0, 1, 0x65, 0x88, 0x84, 0, 0, 0, 1, 6, 5),
                output.data.toByteArray());
        // After a keyframe, inter frames are samples too; a negative offset is signed.
        assertTrue(tag(reader, 0x27, bytes(1, 0xFF, 0xFF, 0xFF, 0, 0, 0, 1, 0x41)));
        // 0xFFFFFF is -1 ms, giving 5000 - 1000 = 4000. Flag 0 marks a non-keyframe. Size is 4 + 1
        // = 5.
        assertEquals("4000 0 5", output.metadata);
    }

    @Test
    public void headerRejectsOtherCodecsAndSkipsCommandFrames() throws Exception {
        AvcVideoReader reader = new AvcVideoReader(new Output());
        // The frame type in the high nibble marks this header as one to skip, so false is returned
        // without an exception.
        assertFalse(reader.parseHeader(new ParsableByteArray(bytes(0x57))));
        try {
            // The codec id in the low nibble is 2, which the reader rejects by name in its
            // message.
            reader.parseHeader(new ParsableByteArray(bytes(0x12)));
            fail();
        } catch (UnsupportedFormatException e) {
            assertEquals("Video format not supported: 2", e.getMessage());
        }
    }
}
