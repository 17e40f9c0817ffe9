/*
 * Replaces the tile view's frames map in one assignment, then invalidates so the next draw uses
 * the new thumbnails; as a Runnable it can be posted from the extracting thread.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.customVideoViews.ps_TileView;

import android.graphics.Bitmap;
import android.util.LongSparseArray;

/**
 * Hands the extracted thumbnails to the ps_TileView on the main thread and redraws it.
 */
public class FrameReadyRunnable implements Runnable {
    private final ps_TileView view;
    private final LongSparseArray<Bitmap> frames;

    public FrameReadyRunnable(ps_TileView view, LongSparseArray<Bitmap> frames) {
        this.view = view;
        this.frames = frames;
    }

    @Override
    public void run() {
        view.frames = frames;
        view.invalidate();
    }
}
