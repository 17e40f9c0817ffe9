package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity.ps_ArrangeActivity;

import android.view.View;

/** Shows the arrange screen's banner container when an ad loads and hides it when none does. */
public class BannerAdListener extends AdListener2 {
    public final ps_ArrangeActivity activity;

    public BannerAdListener(ps_ArrangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.adContainer.setVisibility(View.GONE);
    }
}
