/*
 * Keeps AppOpenManager's static isShowingAd in step with the ad on screen.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.App.AppOpenManager;

/** Follows an app open ad on screen: while it shows no other is shown; once gone, the next loads. */
public class FullScreenCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public FullScreenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Static, so every manager sees it, including the guard in DelayedRunnable.
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The used ad is cleared before loadAd asks for the next one.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }
}
