/*
 * A plain bag of fields with no logic; each stays null or zero until assigned.
 */
package unnamed;

import java.util.List;

/**
 * The fields of a track format being built.
 */
public class FormatBuilder {
    public String sampleMimeType;
    public String codecs;
    public int width;
    public int height;
    public float pixelWidthHeightRatio;
    public List<byte[]> initializationData;
}
