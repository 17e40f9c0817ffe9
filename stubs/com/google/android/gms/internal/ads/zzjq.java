/*
 * Stand-in for Google Mobile Ads, which is not served here (see unnamed.AdStandIn): the format of
 * a media track its player reads.
 */
package com.google.android.gms.internal.ads;

import java.util.List;

import unnamed.FormatBuilder;

public class zzjq {
    public final String sampleMimeType;
    public final String codecs;
    public final int width;
    public final int height;
    public final float pixelWidthHeightRatio;
    public final List<byte[]> initializationData;

    public zzjq(FormatBuilder builder) {
        this.sampleMimeType = builder.sampleMimeType;
        this.codecs = builder.codecs;
        this.width = builder.width;
        this.height = builder.height;
        this.pixelWidthHeightRatio = builder.pixelWidthHeightRatio;
        this.initializationData = builder.initializationData;
    }
}
