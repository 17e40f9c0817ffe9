/*
 * Base for a drawable item placed on a canvas through a transformation matrix. Subclasses supply
 * the size, the drawable and the drawing, and the base derives corner and center points from that
 * size.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class TransformableDrawable {
    public final float[] cornerPoints = new float[8];
    public final float[] tempCornerPoints = new float[8];
    public final Matrix matrix = new Matrix();
    public final float[] matrixValues = new float[9];
    public final RectF bounds = new RectF();
    public final float[] center = new float[2];
    public final float[] corners = new float[8];

    /**
     * Writes untransformed corners as x,y pairs in the order top-left, top-right, bottom-left,
     * bottom-right, so the array needs eight slots. A 100x50 item gives 0,0, 100,0, 0,50, 100,50.
     */
    public void fillCornerPoints(float[] cornerPoints) {
        cornerPoints[0] = 0.0f;
        cornerPoints[1] = 0.0f;
        cornerPoints[2] = getWidth();
        cornerPoints[3] = 0.0f;
        cornerPoints[4] = 0.0f;
        cornerPoints[5] = getHeight();
        cornerPoints[6] = getWidth();
        cornerPoints[7] = getHeight();
    }

    public abstract void draw(Canvas canvas);

    public abstract Drawable getDrawable();

    public abstract int getHeight();

    public abstract int getWidth();

    /**
     * Maps the item's center through the matrix. tmpPoints and mappedPoints must each hold at
     * least two floats. With an identity matrix, a 100x50 item gives (50, 25).
     */
    public void mapCenter(PointF centerPoint, float[] mappedPoints, float[] tmpPoints) {
        // Float division keeps half pixels: a width of 101 gives 50.5.
        centerPoint.set(getWidth() / 2.0f, getHeight() / 2.0f);
        tmpPoints[0] = centerPoint.x;
        tmpPoints[1] = centerPoint.y;
        this.matrix.mapPoints(mappedPoints, tmpPoints);
        centerPoint.set(mappedPoints[0], mappedPoints[1]);
    }
}
