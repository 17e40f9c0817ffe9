/*
 * Stand-in for Google Mobile Ads, which is not served here (see unnamed.AdStandIn).
 */
package com.google.android.gms.internal.ads;

/** The ad size of an app open ad. */
public class zzazx {
    public static zzazx d() {
        return new zzazx();
    }
}
