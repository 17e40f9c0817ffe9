/*
 * Shrinks the bitmap, then blurs the small copy with a BlurFilter.
 */
package unnamed;

import android.graphics.Bitmap;

/** Makes the blurred layer of the tilt-shift: a copy at 0.4 scale, blurred by radius pixels. */
public class BlurHelper {
    public Bitmap blur(Bitmap src, int radius) {
        // Each side is scaled by 0.4 and kept at least 1, e.g. 1000×750 becomes 400×300. Because
        // of this, a given radius spreads over more of the picture.
        Bitmap small = Bitmap.createScaledBitmap(src, Math.max(1, Math.round(src.getWidth() * 0.4f)),
                Math.max(1, Math.round(src.getHeight() * 0.4f)), true);
        return new BlurFilter(radius).apply(small);
    }
}
