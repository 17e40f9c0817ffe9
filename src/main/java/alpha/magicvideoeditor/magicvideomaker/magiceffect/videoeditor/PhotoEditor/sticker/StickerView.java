/*
 * A collage sticker that draws a bitmap through a matrix. The matrix either comes from BaseData,
 * in which case the sticker counts as already placed, or is a new MyMatrix that is centred once
 * the view first gets a size. onDraw draws the content through the matrix and, while selected, a
 * frame with the delete handle at corner 0 and the scale handle at corner 2. The touch handling
 * keeps state across events. A down event chooses delete, SCALE, DRAG or no handling. Move events
 * transform the matrix relative to the previous point, and an up event with little movement counts
 * as a tap. contentBounds, drawContent and onTap are the hooks a subclass overrides.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import unnamed.StickerSelectListener;

/**
 * A sticker on the collage: draws its content through a matrix and, while selected, a frame with
 * a delete handle at the top-left corner and a scale/rotate handle at the bottom-right one. A drag
 * on the content moves it, a drag on the scale handle scales and rotates it about its centre, a
 * touch on the delete handle removes it from its parent. Touches elsewhere fall through.
 */
public class StickerView extends View {
    public Bitmap bitmap, deleteBitmap, scaleBitmap;
    public Matrix matrix;
    public StickerSelectListener selectListener;
    public Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * mode, set on the down event, decides what the following move events do.
     */
    public static final int NONE = 0, DRAG = 1, SCALE = 2;
    public int mode = NONE;
    public float lastX, lastY, downX, downY;
    /**
     * moved becomes true once the finger travels more than 10 px from the down point. placed means
     * the matrix already has a position.
     */
    public boolean moved, placed;

    public StickerView(Context context, Bitmap bitmap, BaseData data, Bitmap deleteBitmap,
                       Bitmap scaleBitmap, int stickerId, String path) {
        super(context);
        this.bitmap = bitmap;
        this.deleteBitmap = deleteBitmap;
        this.scaleBitmap = scaleBitmap;
        matrix = data != null && data.getMatrix() != null ? data.getMatrix() : new MyMatrix();
        // Data that brings its own matrix is already placed.
        placed = data != null;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.WHITE);
        // A new sticker starts out selected, so its frame and handles show straight away.
        setSelected(true);
    }

    public void setTextAndStickerSelectedListener(StickerSelectListener listener) {
        selectListener = listener;
    }

    /** The content's bounds before the matrix. */
    public RectF contentBounds() {
        return new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    public void drawContent(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
    }

    /** A touch that went down and up on the content without moving. */
    public void onTap() {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // This happens once, and only with a real size. For example, w = 1080 and content 1600 px
        // wide give s = min(1, 540 / 1600) = 0.3375, while content 400 px wide keeps s = 1. The
        // translation then centres the scaled bounds in the view.
        if (!placed && w > 0 && h > 0) {
            // A new sticker is centred, shrunk to half the width if it is wider.
            placed = true;
            RectF b = contentBounds();
            float s = Math.min(1f, w / 2f / b.width());
            matrix.setScale(s, s);
            matrix.postTranslate((w - b.width() * s) / 2, (h - b.height() * s) / 2);
        }
    }

    /** The four corners after the matrix: top-left, top-right, bottom-right, bottom-left. */
    public float[] corners() {
        RectF b = contentBounds();
        float[] p = {b.left, b.top, b.right, b.top, b.right, b.bottom, b.left, b.bottom};
        matrix.mapPoints(p);
        return p;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas);
        canvas.restore();
        if (isSelected()) {
            float[] p = corners();
            for (int i = 0; i < 8; i += 2) {
                // The modulo closes the frame: at i = 6 the line runs from the last corner back to
                // p[0], p[1].
                canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], framePaint);
            }
            drawHandle(canvas, deleteBitmap, p[0], p[1]);
            drawHandle(canvas, scaleBitmap, p[4], p[5]);
        }
    }

    public void drawHandle(Canvas canvas, Bitmap handle, float cx, float cy) {
        canvas.drawBitmap(handle, cx - handle.getWidth() / 2f, cy - handle.getHeight() / 2f, bitmapPaint);
    }

    public boolean onHandle(Bitmap handle, float cx, float cy, float x, float y) {
        // The hit radius is half the handle's longer side plus 8 px, so a 48-px handle answers
        // within 32 px of its centre.
        float r = Math.max(handle.getWidth(), handle.getHeight()) / 2f + 8;
        return Math.hypot(x - cx, y - cy) <= r;
    }

    public boolean onContent(float x, float y) {
        Matrix inverse = new Matrix();
        // Mapping the touch back through the inverse matrix makes the hit test follow rotation and
        // scaling. The inverse stays identity if the matrix cannot be inverted.
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return contentBounds().contains(p[0], p[1]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] p = corners();
                // The delete handle is tested first and only while selected. The view then removes
                // itself from its parent and consumes the event.
                if (isSelected() && onHandle(deleteBitmap, p[0], p[1], x, y)) {
                    ((ViewGroup) getParent()).removeView(this);
                    return true;
                }
                if (isSelected() && onHandle(scaleBitmap, p[4], p[5], x, y)) {
                    mode = SCALE;
                } else if (onContent(x, y)) {
                    mode = DRAG;
                } else {
                    // Returning false on the down event means this view gets nothing more from the
                    // gesture, so the touch passes to the views beneath.
                    return false;
                }
                moved = false;
                downX = x;
                downY = y;
                setSelected(true);
                if (selectListener != null) {
                    selectListener.onSelected(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == SCALE) {
                    float[] c = corners();
                    // The centre is the midpoint of the diagonal from corner 0 to corner 2, which
                    // holds under any rotation.
                    float cx = (c[0] + c[4]) / 2, cy = (c[1] + c[5]) / 2;
                    // The scale is the ratio of the finger's distances from the centre. Moving
                    // from 100 px to 120 px away gives 1.2. The rotation is the change in the
                    // finger's angle around the centre, converted to degrees.
                    float scale = (float) (Math.hypot(x - cx, y - cy) / Math.hypot(lastX - cx, lastY - cy));
                    float degrees = (float) Math.toDegrees(Math.atan2(y - cy, x - cx)
                            - Math.atan2(lastY - cy, lastX - cx));
                    matrix.postScale(scale, scale, cx, cy);
                    matrix.postRotate(degrees, cx, cy);
                }
                // The |= keeps moved true once it is set, even if the finger comes back near the
                // down point.
                moved |= Math.hypot(x - downX, y - downY) > 10;
                break;
            case MotionEvent.ACTION_UP:
                // Only an unmoved drag on the content counts as a tap. Touches on the scale handle
                // never call onTap.
                if (mode == DRAG && !moved) {
                    onTap();
                }
                mode = NONE;
                break;
        }
        // The last point is stored on every event, including the down, so the first move's delta
        // starts from the down point.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
