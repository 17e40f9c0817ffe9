/*
 * A plain holder of five shared handle bitmaps and the current text fragment; nothing here decodes
 * or frees them.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker.ClgTextLibFragment;

import android.graphics.Bitmap;

/**
 * What the collage keeps for its text stickers: the handle bitmaps, decoded once and shared by
 * every text sticker, and the text editor fragment that is open.
 */
public class StickerBitmaps {
    public Bitmap deleteBitmap, scaleBitmap, editBitmap, switchBitmap, barBitmap;
    public ClgTextLibFragment textFragment;
}
