/*
 * Overrides only the failure callback, so the container stays visible on success and on every
 * other ad event. GONE also takes it out of the layout.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity.ps_ArrangeActivity;

import android.view.View;

/** Hides the arrange screen's banner container when no ad loads; it shows from the start. */
public class BannerAdListener extends AdListener {
    public final ps_ArrangeActivity activity;

    public BannerAdListener(ps_ArrangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.adContainer.setVisibility(View.GONE);
    }
}
