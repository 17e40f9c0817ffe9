/*
 * Stand-in for Google Mobile Ads, which is not served here (see unnamed.AdStandIn).
 */
package com.google.android.gms.internal.ads;

/** An ad event. */
public class zzazm {
}
