/*
 * A plain holder of the delete and scale handle bitmaps plus the gallery fragment; each field
 * stays null until something assigns it.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker.ClgStickerGalleryFragment;

import android.graphics.Bitmap;

/**
 * What the collage keeps for its stickers: the handle bitmaps, decoded once and shared by every
 * sticker, and the sticker gallery fragment.
 */
public class StickerEditorState {
    public Bitmap deleteBitmap, scaleBitmap;
    public ClgStickerGalleryFragment stickerFragment;
}
