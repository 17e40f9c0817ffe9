/*
 * Holds the gallery activity and, on a tap, updates its views before starting the collage.
 */
package unnamed;

import android.view.View;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.activity.GalleryActivity;

/** The gallery's Next: swaps Next for the progress bar and starts the collage. */
public class NextClickListener implements View.OnClickListener {
    private final GalleryActivity activity;

    public NextClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Next is hidden before startCollage, so it cannot be tapped again while the collage is
        // being made.
        activity.nextText.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.startCollage();
    }
}
