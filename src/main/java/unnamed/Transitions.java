/*
 * Effect builds the alpha mask for one frame of a transition. frameCount is static and shared by
 * every effect, so it must be set before any mask is made.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Transitions between two photos. frameCount is the number of frames one transition lasts; an
 * Effect's mask for step 0 is clear (first photo) and for step frameCount - 1 opaque (second).
 */
public class Transitions {
    public static int frameCount;

    public static final Effect[] EFFECTS = {new Effect("Wipe"), new Effect("Circle")};

    public static class Effect {
        public final String name;

        public Effect(String name) {
            this.name = name;
        }

        public Bitmap createMask(int width, int height, int step) {
            // progress runs from 0 to 1: with frameCount 5, step 2 gives 0.5, and with one frame
            // or fewer every mask is full.
            float progress = frameCount > 1 ? (float) step / (frameCount - 1) : 1f;
            Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mask);
            Paint paint = new Paint();
            if (name.equals("Circle")) {
                // At the end the radius reaches half the diagonal, so the circle then covers every
                // corner.
                canvas.drawCircle(width / 2f, height / 2f, progress * (float) Math.hypot(width, height) / 2f, paint);
            } else {
                // Any name other than Circle gives a wipe from left to right.
                canvas.drawRect(0, 0, width * progress, height, paint);
            }
            return mask;
        }
    }
}
