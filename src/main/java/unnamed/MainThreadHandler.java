/*
 * A Handler built on the looper passed in, so anything posted through it runs on that looper's
 * thread, whichever thread posted it.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.customVideoViews.ps_TileView;

import android.os.Handler;
import android.os.Looper;

/**
 * The handler a ps_TileView's thumbnail handler posts its finished frames through.
 */
public class MainThreadHandler extends Handler {
    public MainThreadHandler(ps_TileView.ThumbnailHandler owner, Looper looper, ps_TileView view) {
        super(looper);
    }
}
