/*
 * Stand-in for Google Mobile Ads, which is not served here (see unnamed.AdStandIn).
 */
package com.google.android.gms.internal.ads;

/** A pair of strings from a parcel. */
public class zzazk {
    public final String a;
    public final String b;

    public zzazk(String first, String second) {
        this.a = first;
        this.b = second;
    }
}
