/*
 * Shows an interstitial ad through a wrapped adapter. It first sets the show option. It then picks
 * the delegate call by comparing the adapter's version code with a flag threshold. Any Throwable
 * from the delegate is wrapped in AdapterException, logged, and rethrown as ShowAdException
 * carrying the original cause.
 */
package unnamed;

import android.content.Context;

public final class InterstitialShower implements InterstitialShowable {
    public final InterstitialAdapterHolder holder;
    public final AdapterWrapper wrapper;

    public InterstitialShower(InterstitialAdapterHolder holder, AdapterWrapper wrapper) {
        this.holder = holder;
        this.wrapper = wrapper;
    }

    @Override
    public final void showInterstitial(boolean showImmediately, Context context) throws ShowAdException {
        try {
            ((InterstitialAdapter) wrapper.adapter).setShowOption(showImmediately);
            // With a threshold of 5, version 4 takes the call without a context and version 5
            // takes the call with one. Equal versions count as new.
            int versionCode = holder.adapterInfo.versionCode;
            Flag<Integer> contextShowFlag = AdFlags.minContextShowVersion;
            // Older adapters are shown without a context
            if (versionCode < AdsSettings.INSTANCE.flagStore.get(contextShowFlag).intValue()) {
                InterstitialAdapter adapter = (InterstitialAdapter) wrapper.adapter;
                try {
                    adapter.delegate.showInterstitial();
                } catch (Throwable e) {
                    throw new AdapterException(e);
                }
            } else {
                InterstitialAdapter adapter = (InterstitialAdapter) wrapper.adapter;
                try {
                    // The context reaches the delegate wrapped in an ObjectWrapper, not as the raw
                    // Context.
                    adapter.delegate.showInterstitialWithContext(new ObjectWrapper<>(context));
                } catch (Throwable e) {
                    throw new AdapterException(e);
                }
            }
        } catch (AdapterException e) {
            AdLog.error("Cannot show interstitial.");
            // getCause unwraps the AdapterException, so ShowAdException carries the Throwable the
            // delegate threw.
            throw new ShowAdException(e.getCause());
        }
    }
}
