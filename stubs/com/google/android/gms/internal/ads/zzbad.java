/*
 * Stand-in for Google Mobile Ads, which is not served here (see unnamed.AdStandIn).
 */
package com.google.android.gms.internal.ads;

/** App open ad parameters (orientation). */
public class zzbad {
    public zzbad(int orientation) {
    }
}
