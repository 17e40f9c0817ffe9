/*
 * Callbacks for the icons of a PeStickerView, each given the view and the raw touch event: a flip,
 * the start of a touch and its moves.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.picedit.pesticker.PeStickerView;

import android.view.MotionEvent;

/** What an icon on the selected sticker does when it is touched. */
public interface StickerIconEvent {
    void onFlip(PeStickerView stickerView, MotionEvent event);

    void onActionDown(PeStickerView stickerView, MotionEvent event);

    void onActionMove(PeStickerView stickerView, MotionEvent event);
}
