/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import com.google.android.gms.internal.ads.zzazm;

public interface AdEventCallback {
    void onAdEvent(zzazm adEvent);
}
