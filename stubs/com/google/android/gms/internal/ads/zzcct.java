/*
 * Stand-in for Google Mobile Ads, which is not served here (see unnamed.AdStandIn).
 */
package com.google.android.gms.internal.ads;

/** The SDK version of a client. */
public class zzcct {
    public final String a;
    public final int e;
    public final int f;
    public final boolean g;
    public final boolean h;

    public zzcct(String name, int major, int minor, boolean clientJar, boolean isLite) {
        this.a = name;
        this.e = major;
        this.f = minor;
        this.g = clientJar;
        this.h = isLite;
    }
}
