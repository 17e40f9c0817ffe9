package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * An AVC decoder configuration record (avcC): the NAL length size, the SPS and PPS units as
 * initialization data (each behind a start code), and the codec string, size and pixel ratio that
 * the first SPS gives.
 */
public final class AvcConfig {
    /**
     * Entries are looked up by the SPS aspect-ratio index; index 255 instead gives an explicit
     * width and height.
     */
    private static final float[] ASPECT_RATIOS = {1f, 1f, 12f / 11, 10f / 11, 16f / 11, 40f / 33,
            24f / 11, 20f / 11, 32f / 11, 80f / 33, 18f / 11, 15f / 11, 64f / 33, 160f / 99,
            4f / 3, 3f / 2, 2f};

    public final List<byte[]> initializationData = new ArrayList<>();
    public int nalUnitLengthFieldLength;
    public String codecs;
    public int width = -1;
    public int height = -1;
    public float pixelWidthHeightRatio = 1f;

    private AvcConfig() {
    }

    /**
     * The first four bytes of the record are skipped. The next byte's low two bits give the NAL
     * length size minus one, so 0b11 gives 4. The SPS count is the low five bits of the following
     * byte.
     */
    public static AvcConfig parse(ParsableByteArray data) throws ParserException {
        try {
            AvcConfig config = new AvcConfig();
            data.setPosition(4);
            config.nalUnitLengthFieldLength = (data.readUnsignedByte() & 3) + 1;
            int spsCount = data.readUnsignedByte() & 0x1F;
            for (int i = 0; i < spsCount; i++) {
                // SPS units are stored first, so the first entry is the one parsed for size and
                // codec string.
                config.initializationData.add(readNalUnit(data));
            }
            // Unlike the SPS count, the PPS count uses the whole byte.
            int ppsCount = data.readUnsignedByte();
            for (int i = 0; i < ppsCount; i++) {
                config.initializationData.add(readNalUnit(data));
            }
            if (spsCount > 0) {
                config.parseSps(config.initializationData.get(0));
            }
            return config;
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new ParserException("Error parsing AVC config");
        }
    }

    /**
     * Reads a 16-bit length, then copies the unit after a start code, so each entry is
     * START_CODE.length + length bytes.
     */
    private static byte[] readNalUnit(ParsableByteArray data) {
        int length = data.readUnsignedShort();
        byte[] unit = new byte[NalUnits.START_CODE.length + length];
        System.arraycopy(NalUnits.START_CODE, 0, unit, 0, NalUnits.START_CODE.length);
        data.readBytes(unit, NalUnits.START_CODE.length, length);
        return unit;
    }

    private void parseSps(byte[] unit) {
        // Bits starts one byte after the start code, skipping the NAL header byte.
        Bits bits = new Bits(unit, NalUnits.START_CODE.length + 1);
        int profile = bits.read(8);
        int constraints = bits.read(8);
        int level = bits.read(8);
        // Profile, constraint flags and level become hex, e.g. 100, 0 and 40 give avc1.640028.
        codecs = String.format("avc1.%02X%02X%02X", profile, constraints, level);
        bits.ue();
        int chromaFormat = 1;
        boolean separatePlanes = false;
        // Only these profiles carry chroma format, bit depths and scaling matrices; for the rest,
        // chroma format 1 is assumed.
        if (profile == 100 || profile == 110 || profile == 122 || profile == 244 || profile == 44
                || profile == 83 || profile == 86 || profile == 118 || profile == 128
                || profile == 138 || profile == 139 || profile == 134 || profile == 135) {
            chromaFormat = bits.ue();
            if (chromaFormat == 3) {
                separatePlanes = bits.read(1) == 1;
            }
            bits.ue();
            bits.ue();
            bits.read(1);
            if (bits.read(1) == 1) {
                // Up to six lists hold 16 entries and the rest 64; chroma format 3 has 12 lists
                // instead of 8.
                for (int i = 0; i < (chromaFormat != 3 ? 8 : 12); i++) {
                    if (bits.read(1) == 1) {
                        skipScalingList(bits, i < 6 ? 16 : 64);
                    }
                }
            }
        }
        // This and the reads before and after are fields that are decoded only to move past them.
        bits.ue();
        int pocType = bits.ue();
        if (pocType == 0) {
            bits.ue();
        } else if (pocType == 1) {
            bits.read(1);
            bits.se();
            bits.se();
            for (int i = bits.ue(); i > 0; i--) {
                bits.se();
            }
        }
        bits.ue();
        bits.read(1);
        // Sizes are stored minus one in macroblocks, e.g. 119 gives 120 × 16 = 1920 pixels wide.
        int widthInMbs = bits.ue() + 1;
        int heightInMapUnits = bits.ue() + 1;
        int frameMbsOnly = bits.read(1);
        // Without frame-only macroblocks the height counts field pairs, so map units are doubled.
        int frameHeightInMbs = (2 - frameMbsOnly) * heightInMapUnits;
        if (frameMbsOnly == 0) {
            bits.read(1);
        }
        bits.read(1);
        width = widthInMbs * 16;
        height = frameHeightInMbs * 16;
        // Crop offsets are in chroma units, e.g. 1088 high with bottom 4 and 4:2:0 chroma gives
        // cropY 2, so 1088 − 8 = 1080.
        if (bits.read(1) == 1) {
            int left = bits.ue();
            int right = bits.ue();
            int top = bits.ue();
            int bottom = bits.ue();
            // Separate colour planes are cropped as if monochrome, with factor 1 on both axes.
            int arrayType = separatePlanes ? 0 : chromaFormat;
            int cropX = arrayType == 0 ? 1 : (arrayType == 3 ? 1 : 2);
            int cropY = (2 - frameMbsOnly) * (arrayType == 0 || arrayType == 3 ? 1 : (arrayType == 1 ? 2 : 1));
            width -= (left + right) * cropX;
            height -= (top + bottom) * cropY;
        }
        // Both the VUI-present flag and the aspect-ratio-present flag must be 1 before the index
        // is read.
        if (bits.read(1) == 1 && bits.read(1) == 1) {
            int idc = bits.read(8);
            if (idc == 255) {
                int sarWidth = bits.read(16);
                int sarHeight = bits.read(16);
                // A zero width or height leaves the ratio at 1 instead of dividing by zero.
                if (sarWidth != 0 && sarHeight != 0) {
                    pixelWidthHeightRatio = (float) sarWidth / sarHeight;
                }
            } else if (idc < ASPECT_RATIOS.length) {
                pixelWidthHeightRatio = ASPECT_RATIOS[idc];
            }
        }
    }

    /**
     * Reads a scaling list only to advance past it. Deltas are read until the next scale becomes
     * 0, and later entries then reuse the last scale without reading.
     */
    private static void skipScalingList(Bits bits, int size) {
        int last = 8;
        int next = 8;
        for (int i = 0; i < size; i++) {
            if (next != 0) {
                // Adding 256 before the modulo keeps negative sums in 0..255, e.g. 8 + (−10) gives
                // 254.
                next = (last + bits.se() + 256) % 256;
            }
            last = next == 0 ? last : next;
        }
    }

    /** Reads bits of a NAL unit, skipping its emulation prevention bytes. */
    private static final class Bits {
        private final byte[] data;
        private int byteOffset;
        private int bitOffset;

        Bits(byte[] data, int offset) {
            this.data = data;
            this.byteOffset = offset;
        }

        int read(int count) {
            int value = 0;
            for (int i = 0; i < count; i++) {
                // At a byte boundary, a 0x03 that follows two zero bytes is stepped over, so the
                // bits match the unescaped stream.
                if (bitOffset == 0 && byteOffset >= 2 && data[byteOffset] == 3
                        && data[byteOffset - 1] == 0 && data[byteOffset - 2] == 0) {
                    byteOffset++;
                }
                // Bits are taken most significant first and shifted into value.
                value = (value << 1) | ((data[byteOffset] >> (7 - bitOffset)) & 1);
                if (++bitOffset == 8) {
                    bitOffset = 0;
                    byteOffset++;
                }
            }
            return value;
        }

        int ue() {
            int zeros = 0;
            while (read(1) == 0) {
                zeros++;
            }
            // Exp-Golomb: n leading zeros, then n more bits; bits 00111 give zeros = 2 and suffix
            // 3, so 3 + 3 = 6.
            return (1 << zeros) - 1 + (zeros > 0 ? read(zeros) : 0);
        }

        int se() {
            int value = ue();
            // Odd codes map to positive values and even codes to negative ones: 1 → 1, 2 → −1, 3 →
            // 2, 0 → 0.
            return (value % 2 == 0 ? -1 : 1) * ((value + 1) / 2);
        }
    }
}
