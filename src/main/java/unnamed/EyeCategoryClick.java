/*
 * Forwards each click, with its view, to the fragment's Eye method; it holds no state besides the
 * fragment.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.imageEditor.ps_StickerBSFragment;

import android.view.View;

/** Tap on the sticker sheet's eye category: shows that category's stickers. */
public class EyeCategoryClick implements View.OnClickListener {
    public final ps_StickerBSFragment fragment;

    public EyeCategoryClick(ps_StickerBSFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.Eye(view);
    }
}
