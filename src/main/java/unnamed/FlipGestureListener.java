/*
 * Sticker icon handler that mirrors the selected sticker horizontally on a flip event; it ignores
 * down and move events.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.picedit.pesticker.PeStickerView;

import android.view.MotionEvent;

public class FlipGestureListener implements StickerIconEvent {
    @Override
    public void onFlip(PeStickerView stickerView, MotionEvent event) {
        Sticker currentSticker = stickerView.currentSticker;
        if (currentSticker != null) {
            // The centre is written into the view's shared midPoint. The mirror (scale -1 on x)
            // then pivots around the sticker's own centre, so the sticker stays in place. The
            // flipped flag records the current state.
            currentSticker.getMappedCenterPoint(stickerView.midPoint);
            currentSticker.matrix.postScale(-1, 1, stickerView.midPoint.x, stickerView.midPoint.y);
            currentSticker.flipped = !currentSticker.flipped;
            stickerView.invalidate();
        }
    }

    @Override
    public void onActionDown(PeStickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionMove(PeStickerView stickerView, MotionEvent event) {


    }
}
