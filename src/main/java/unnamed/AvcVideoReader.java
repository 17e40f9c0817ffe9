/*
 * Turns tagged video payloads into samples. parseHeader reads each tag's first byte and keeps its
 * frame type, then parsePayload reads a packet type and a time offset. Packet type 0 carries the
 * decoder configuration, which sets the output format once; packet type 1 carries length-prefixed
 * NAL units, which are rewritten with start codes and written as one sample. parseHeader must run
 * before parsePayload for each tag, because the keyframe test reads frameType.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzjq;

public final class AvcVideoReader extends TagPayloadReader {
    public final ParsableByteArray nalStartCode;
    public final ParsableByteArray nalLength;
    public int nalUnitLengthFieldLength;
    public boolean hasOutputFormat;
    public int frameType = 0;
    public boolean hasOutputKeyframe = false;

    public AvcVideoReader(SampleOutput output) {
        super(output);
        this.nalStartCode = new ParsableByteArray(NalUnits.START_CODE);
        this.nalLength = new ParsableByteArray(4);
    }

    @Override
    public final boolean parseHeader(ParsableByteArray data) throws UnsupportedFormatException {
        int header = data.readUnsignedByte();
        // Example: header 0x17 gives type 1 and codec 7, a keyframe this reader accepts; any other
        // codec id throws.
        int type = header >> 4;
        int codec = header & 15;
        if (codec == 7) {
            this.frameType = type;
            return type != 5;
        }
        throw new UnsupportedFormatException(StringUtil.concat(39, "Video format not supported: ", codec));
    }

    @Override
    public final boolean parsePayload(ParsableByteArray data, long timeUs) throws ParserException {
        int packetType = data.readUnsignedByte();
        byte[] bytes = data.data;
        int offset = data.position;
        int next = offset + 1;
        data.position = next;
        // Example: offset bytes FF FF FE give high 0xFFFF0000 after the sign-extending shift,
        // middle 0xFF00 and low 0xFE, so the offset is -2 and sampleTimeUs is timeUs - 2000.
        int high = (bytes[offset] & 255) << 24 >> 8;
        int last = next + 1;
        data.position = last;
        int middle = (bytes[next] & 255) << 8;
        data.position = last + 1;
        // signed 24-bit composition time offset in milliseconds
        long sampleTimeUs = (long) (high | middle | (bytes[last] & 255)) * 1000L + timeUs;
        if (packetType == 0 && !this.hasOutputFormat) {
            // The configuration is copied into its own buffer, sized to the remaining bytes,
            // before AvcConfig parses it.
            ParsableByteArray config = new ParsableByteArray(new byte[data.bytesLeft()]);
            data.readBytes(config.data, 0, data.bytesLeft());
            AvcConfig avcConfig = AvcConfig.parse(config);
            this.nalUnitLengthFieldLength = avcConfig.nalUnitLengthFieldLength;
            FormatBuilder formatBuilder = new FormatBuilder();
            formatBuilder.sampleMimeType = "video/avc";
            formatBuilder.codecs = avcConfig.codecs;
            formatBuilder.width = avcConfig.width;
            formatBuilder.height = avcConfig.height;
            formatBuilder.pixelWidthHeightRatio = avcConfig.pixelWidthHeightRatio;
            formatBuilder.initializationData = avcConfig.initializationData;
            this.output.setFormat(new zzjq(formatBuilder));
            this.hasOutputFormat = true;
            return false;
        } else if (packetType != 1 || !this.hasOutputFormat) {
            return false;
        } else {
            int keyframeFlag;
            if (this.frameType == 1) {
                keyframeFlag = 1;
            } else {
                keyframeFlag = 0;
            }
            // Media is dropped until the first keyframe; after that every frame is written.
            if (this.hasOutputKeyframe || keyframeFlag != 0) {
                byte[] lengthBytes = this.nalLength.data;
                // Zeroing the top three bytes lets a shorter length field be read as a 4-byte
                // unsigned int; byte 3 is always overwritten by the read.
                lengthBytes[0] = 0;
                lengthBytes[1] = 0;
                lengthBytes[2] = 0;
                // Example: with a 2-byte field holding 01 2C, the buffer becomes 00 00 01 2C and
                // nalSize is 300, so 304 is added to sampleSize once the start code is counted.
                int lengthOffset = 4 - this.nalUnitLengthFieldLength;
                int sampleSize = 0;
                while (data.bytesLeft() > 0) {
                    data.readBytes(this.nalLength.data, lengthOffset, this.nalUnitLengthFieldLength);
                    this.nalLength.setPosition(0);
                    int nalSize = this.nalLength.readUnsignedInt();
                    this.nalStartCode.setPosition(0);
                    this.output.writeData(this.nalStartCode, 4);
                    this.output.writeData(data, nalSize);
                    sampleSize += nalSize + 4;
                }
                this.output.writeSampleMetadata(sampleTimeUs, keyframeFlag, sampleSize, 0, null);
                this.hasOutputKeyframe = true;
                return true;
            }
            return false;
        }
    }
}
