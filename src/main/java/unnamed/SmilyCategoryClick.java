/*
 * Forwards a tap to the sticker fragment's smily method with the tapped view, keeping the fragment
 * for as long as the listener lives.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.imageEditor.ps_StickerBSFragment;

import android.view.View;

/** Tap on the sticker sheet's smily category: shows that category's stickers. */
public class SmilyCategoryClick implements View.OnClickListener {
    public final ps_StickerBSFragment fragment;

    public SmilyCategoryClick(ps_StickerBSFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.smily(view);
    }
}
