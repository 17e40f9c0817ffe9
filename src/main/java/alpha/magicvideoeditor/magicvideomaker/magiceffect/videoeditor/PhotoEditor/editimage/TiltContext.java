/*
 * The constructor builds the gradient once. Its radius is half the shorter side (at least 1); it
 * stays transparent up to 40% of that radius, fades to black at the edge, and is clamped beyond.
 * The mask does not depend on mode: NONE gets the same gradient.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.editimage;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RadialGradient;
import android.graphics.Shader;

/**
 * Tilt-shift mask for a width x height image: shader is transparent where the photo stays sharp
 * and opaque where the blurred copy shows. RADIAL keeps a circle at the centre sharp; matrix is
 * the shader's local matrix, so moving or scaling it moves the sharp area.
 */
public class TiltContext {
    public enum TiltMode {NONE, RADIAL}

    public TiltMode mode;
    public Matrix matrix = new Matrix();
    public Shader shader;

    public TiltContext(TiltMode mode, int width, int height) {
        this.mode = mode;
        // Example: a 1000x600 image gives a radius of 300, so the centre stays fully sharp within
        // 120 px and is fully masked from 300 px outward.
        float radius = Math.max(1, Math.min(width, height) / 2f);
        shader = new RadialGradient(width / 2f, height / 2f, radius, new int[]{Color.TRANSPARENT, Color.TRANSPARENT, Color.BLACK},
                new float[]{0f, 0.4f, 1f}, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
    }
}
