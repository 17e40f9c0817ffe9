/*
 * Clears the selection of every StickerView child in the container except the one just selected,
 * so at most that one stays selected among them.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker.StickerView;

import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps one sticker selected in a container: when a sticker or text sticker is touched, every
 * other one in the container loses its handles.
 */
public class StickerSelectListener {
    public ViewGroup container;

    public StickerSelectListener(ViewGroup container) {
        this.container = container;
    }

    public StickerSelectListener(StickerBitmaps owner, ViewGroup container) {
        this(container);
    }

    public void onSelected(View selected) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            // Children of other types are left untouched, and the selected view's own state is not
            // changed here.
            if (child instanceof StickerView && child != selected) {
                child.setSelected(false);
            }
        }
    }
}
