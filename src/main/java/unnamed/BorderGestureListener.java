/*
 * Handles taps on one added view. The whole view, which is the border frame's parent, is made the
 * editor's current selection. Its border and close button are then turned on or off together.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ja.burhanrashid52.photoeditor.MultiTouchListener;

/** A tap on an added view selects it, to be moved, and shows or hides its border and close button. */
public class BorderGestureListener implements MultiTouchListener.OnGestureControl {
    public final PhotoEditor photoEditor;
    public final FrameLayout frmBorder;
    public final ImageView imgClose;

    public BorderGestureListener(PhotoEditor photoEditor, FrameLayout frmBorder, ImageView imgClose) {
        this.photoEditor = photoEditor;
        this.frmBorder = frmBorder;
        this.imgClose = imgClose;
    }

    @Override
    public void onClick() {
        // The parent is selected, not the frame itself, so moves apply to the whole added view.
        photoEditor.viewState.setCurrentSelectedView((View) frmBorder.getParent());
        // The close button's visibility is the only record of the toggle, so border and button
        // always flip as a pair.
        boolean shown = imgClose.getVisibility() == View.VISIBLE;
        // Resource 0 clears the background, which removes the border.
        frmBorder.setBackgroundResource(shown ? 0 : R.drawable.rounded_border_tv);
        imgClose.setVisibility(shown ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onLongClick() {
    }
}
