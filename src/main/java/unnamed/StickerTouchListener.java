/*
 * Callbacks for the down, move and up phases of a touch, each given the StickerView the caller
 * reports as touched and the raw MotionEvent.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker.StickerView;

import android.view.MotionEvent;

/**
 * Gets down, move and up events along with the sticker currently being touched.
 */
public interface StickerTouchListener {
    void onTouchDown(StickerView currentSticker, MotionEvent motionEvent);

    void onTouchMove(StickerView currentSticker, MotionEvent motionEvent);

    void onTouchUp(StickerView currentSticker, MotionEvent motionEvent);
}
