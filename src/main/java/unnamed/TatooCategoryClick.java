/*
 * Forwards a click to ps_StickerBSFragment.tatoo with the clicked view. The listener holds one
 * fragment, so it is built per fragment instance.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.imageEditor.ps_StickerBSFragment;

import android.view.View;

/** Tap on the sticker sheet's tatoo category: shows that category's stickers. */
public class TatooCategoryClick implements View.OnClickListener {
    public final ps_StickerBSFragment fragment;

    public TatooCategoryClick(ps_StickerBSFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.tatoo(view);
    }
}
