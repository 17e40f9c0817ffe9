/*
 * Wraps a drawable whose intrinsic size defines the sticker's own box; the inherited matrix maps
 * that box to the screen for drawing, corner lookup and hit tests.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

/** A picture or a text placed on the Pe photo, moved, scaled and mirrored by its matrix. */
public class Sticker extends TransformableDrawable {
    public final Drawable drawable;
    public boolean flipped;

    public Sticker(Drawable drawable) {
        this.drawable = drawable;
        // Bounds start at the origin, so the matrix alone decides placement; a drawable with no
        // intrinsic size reports -1 and gets an empty box.
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    public void getMappedCenterPoint(PointF point) {
        mapCenter(point, center, new float[2]);
    }

    /** The four corners on screen, in fillCornerPoints' order. */
    public float[] getMappedCorners() {
        fillCornerPoints(cornerPoints);
        // corners and cornerPoints are reused fields, so the array returned is overwritten by the
        // next call.
        matrix.mapPoints(corners, cornerPoints);
        return corners;
    }

    public boolean contains(float x, float y) {
        // Maps the touch back through the inverse matrix and tests it against the unscaled box;
        // with a 2x scale, (150, 50) becomes (75, 25), inside a 100x100 sticker.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        // save and restore keep the matrix confined to this draw.
        canvas.save();
        canvas.concat(matrix);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }
}
