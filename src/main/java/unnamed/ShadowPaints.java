/*
 * Holds the paints and alpha-scaled colors for drawing a shadow. setShadowColor derives three
 * versions of one color at falling opacity.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public class ShadowPaints {
    public final Paint shadowPaint = new Paint();
    /**
     * These static arrays are shared by every instance, and the constructor does not fill the
     * color entries.
     */
    public static final int[] shadowColors = new int[3];
    /**
     * Gradient stops at the start, the middle and the end.
     */
    public static final float[] shadowPositions = new float[]{0.0F, 0.5F, 1.0F};
    public final Path path;
    public int startAlpha;
    public int middleAlpha;
    public int endAlpha;
    public final Paint cornerShadowPaint;
    public Paint cornerPaint;
    public final Paint edgeShadowPaint;
    public static final int[] edgeColors = new int[4];
    public static final float[] edgePositions = new float[]{0.0F, 0.0F, 0.5F, 1.0F};

    public ShadowPaints() {
        this.path = new Path();
        this.cornerPaint = new Paint();
        // This runs before cornerShadowPaint exists, which works because setShadowColor only
        // touches shadowPaint.
        this.setShadowColor(Color.BLACK);
        // Color 0 makes the corner paint fully transparent.
        this.cornerPaint.setColor(0);
        this.cornerShadowPaint = new Paint(Paint.DITHER_FLAG);
        this.cornerShadowPaint.setStyle(Paint.Style.FILL);
        // The edge paint copies the corner paint's dither flag and fill style.
        this.edgeShadowPaint = new Paint(this.cornerShadowPaint);
    }

    public void setShadowColor(int shadowColor) {
        // Each of these fields holds a full color, not just an alpha. For black, they get alpha
        // 68, 20 and 0 out of 255.
        this.startAlpha = ColorUtils.setAlphaComponent(shadowColor, 68);
        this.middleAlpha = ColorUtils.setAlphaComponent(shadowColor, 20);
        this.endAlpha = ColorUtils.setAlphaComponent(shadowColor, 0);
        this.shadowPaint.setColor(this.startAlpha);
    }

}
