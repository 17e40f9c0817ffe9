/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import com.google.android.gms.internal.ads.zzazz;

public abstract class EventListenerBase {
    public abstract void onEvent(zzazz event);
}
