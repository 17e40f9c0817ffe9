/*
 * Passes every click through to the fragment's giddy method, view included; nothing is done here
 * itself.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.imageEditor.ps_StickerBSFragment;

import android.view.View;

/** Tap on the sticker sheet's giddy category: shows that category's stickers. */
public class GiddyCategoryClick implements View.OnClickListener {
    public final ps_StickerBSFragment fragment;

    public GiddyCategoryClick(ps_StickerBSFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.giddy(view);
    }
}
