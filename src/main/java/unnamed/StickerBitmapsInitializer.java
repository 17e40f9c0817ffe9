/*
 * Carries the state a text-edit callback needs and captures the activity's support fragment
 * manager once, at construction.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker.ClgTextLibFragment;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * What the text editor needs on OK or back: where the text sticker goes (container), the shared
 * handle bitmaps and open fragment (owner), and the fragment manager that removes the editor.
 */
public class StickerBitmapsInitializer implements ClgTextLibFragment.TextEditCallback {
    /**
     * Shared with the collage, so the handle bitmaps and fragment set there are seen here.
     */
    public StickerBitmaps owner;
    public FragmentActivity activity;
    public int containerId;
    public ViewGroup container;
    public FragmentManager fragmentManager;

    public StickerBitmapsInitializer(StickerBitmaps owner, FragmentActivity activity, int containerId,
                                     ViewGroup container) {
        this.owner = owner;
        this.activity = activity;
        this.containerId = containerId;
        this.container = container;
        // Taken once here, so later callbacks do not go back to the activity for it.
        this.fragmentManager = activity.getSupportFragmentManager();
    }
}
