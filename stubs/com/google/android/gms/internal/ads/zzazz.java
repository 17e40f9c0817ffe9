/*
 * Stand-in for Google Mobile Ads, which is not served here (see unnamed.AdStandIn).
 */
package com.google.android.gms.internal.ads;

/** An event with its code, message and value. */
public class zzazz {
    public int e;
    public String f;
    public long g;
}
