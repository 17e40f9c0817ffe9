/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbyh;

/** The load listeners: notifyLoaded tells each that the ad loaded. */
public class LoadEvents extends ListenerSet<LoadEvents.LoadListener> {
    public interface LoadListener {
        void onAdLoaded();

        void onRewarded(zzbyh rewardItem);
    }

    public void notifyLoaded() {
        dispatch(LoadListener::onAdLoaded);
    }
}
