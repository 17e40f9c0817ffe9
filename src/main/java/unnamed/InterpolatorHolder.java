package unnamed;

import android.view.animation.Interpolator;

/** A shared interpolator that GalleryActivity reads before it starts the collage. */
public class InterpolatorHolder {
    public static Interpolator interpolator;
}
