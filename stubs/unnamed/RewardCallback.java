/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import java.util.function.Consumer;

import com.google.android.gms.internal.ads.zzbyh;

public class RewardCallback implements Consumer<LoadEvents.LoadListener> {
    private final zzbyh rewardItem;

    public RewardCallback(zzbyh rewardItem) {
        this.rewardItem = rewardItem;
    }

    @Override
    public void accept(LoadEvents.LoadListener listener) {
        listener.onRewarded(rewardItem);
    }
}
