/*
 * Implements the gallery's host interface by holding the sticker state, the activity and the
 * container that stickers go into.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker.ClgStickerGalleryFragment;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

/** The screen that a sticker gallery adds its stickers to: its activity and sticker container. */
public class StickerGalleryHost implements ClgStickerGalleryFragment.GalleryHost {
    /**
     * The same object the collage holds, so handle bitmaps set there are seen here.
     */
    public StickerEditorState state;
    public FragmentActivity activity;
    public ViewGroup container;

    public StickerGalleryHost(StickerEditorState state, FragmentActivity activity, ViewGroup container) {
        this.state = state;
        this.activity = activity;
        this.container = container;
    }
}
