/*
 * Holds a sticker fragment and calls its neon method with the clicked view; the fragment does all
 * the work of showing the stickers.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.imageEditor.ps_StickerBSFragment;

import android.view.View;

/** Tap on the sticker sheet's neon category: shows that category's stickers. */
public class NeonCategoryClick implements View.OnClickListener {
    public final ps_StickerBSFragment fragment;

    public NeonCategoryClick(ps_StickerBSFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.neon(view);
    }
}
