/*
 * Meant to be posted with a delay: when it fires, it shows manager's loaded ad on the current
 * activity if the conditions still hold.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.App.AppOpenManager;

/** Shows the app open ad that the foreground start asked for, once it has had time to load. */
public class DelayedRunnable implements Runnable {
    public final AppOpenManager manager;

    public DelayedRunnable(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (!AppOpenManager.isShowingAd && manager.isAdAvailable() && manager.currentActivity != null) {
            // The callback goes on before show so the shown and dismissed events update
            // isShowingAd and start the next load.
            manager.appOpenAd.setFullScreenContentCallback(new FullScreenCallback(manager));
            manager.appOpenAd.show(manager.currentActivity);
        }
    }
}
