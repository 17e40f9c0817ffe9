/*
 * Holds the stickers laid over the photo. dispatchDraw draws the child views first, then the
 * stickers, then a white outline and two icon circles around currentSticker. Unless drawingEnabled
 * is set, every touch is taken from the children. A down event hits the delete or flip icon of the
 * selected sticker, or selects the sticker under the finger. A one-finger move translates the
 * selected sticker, and the scale detector sees every event and scales it about its centre.
 * currentSticker and lastX/lastY are shared across all these handlers.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.picedit.pesticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FlipGestureListener;
import unnamed.QuickScaleDetector;
import unnamed.Sticker;
import unnamed.StickerIconEvent;

/**
 * Holds the stickers over the Pe photo. One finger moves the touched sticker, two fingers scale it;
 * the selected sticker shows a delete icon (red, top left) and a flip icon (blue, top right).
 * While drawingEnabled is set, touches go to the children (the brush) instead.
 */
public class PeStickerView extends FrameLayout {
    public final List<Sticker> stickers = new ArrayList<>();
    public Sticker currentSticker;
    public final PointF midPoint = new PointF();
    public boolean drawingEnabled;
    public final StickerIconEvent flipIcon = new FlipGestureListener();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12 dp converted to pixels for this screen. The touch target of each icon is twice this
     * radius.
     */
    public final float iconRadius = 12 * getResources().getDisplayMetrics().density;
    public float lastX, lastY;
    public final QuickScaleDetector scaleDetector;

    public PeStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        scaleDetector = new QuickScaleDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (currentSticker != null) {
                    // Scaling happens about the sticker's mapped centre, so it grows in place.
                    // Each factor is relative to the previous scale event, so postScale compounds:
                    // 1.1 followed by 1.1 gives 1.21.
                    currentSticker.getMappedCenterPoint(midPoint);
                    currentSticker.matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), midPoint.x, midPoint.y);
                    invalidate();
                }
                return true;
            }
        });
    }

    /** Places the sticker in the middle, a third of the view wide, and selects it. */
    public void addSticker(Sticker sticker) {
        // This needs the view to be laid out, because a width of 0 gives a scale of 0. For
        // example, a 900-px-wide view and a 600-px sticker give 0.5, so the sticker is drawn 300
        // px wide and shifted by (900 − 300) / 2 = 300.
        float scale = getWidth() / 3f / sticker.getWidth();
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2, (getHeight() - sticker.getHeight() * scale) / 2);
        stickers.add(sticker);
        setHandlingSticker(sticker);
    }

    public void setHandlingSticker(Sticker sticker) {
        currentSticker = sticker;
        invalidate();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Stickers are drawn in list order, so later stickers cover earlier ones.
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker != null) {
            float[] c = currentSticker.getMappedCorners();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            // The outline joins the corner points in the order 0, 1, 3, 2 and back to 0. The red
            // circle sits at point 0 and the blue one at point 1.
            canvas.drawLines(new float[]{c[0], c[1], c[2], c[3], c[2], c[3], c[6], c[7], c[6], c[7], c[4], c[5], c[4], c[5], c[0], c[1]}, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            canvas.drawCircle(c[0], c[1], iconRadius, paint);
            paint.setColor(Color.BLUE);
            canvas.drawCircle(c[2], c[3], iconRadius, paint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true takes every gesture away from the children so the stickers handle it.
        // While drawing is on, the children get the touches.
        return !drawingEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (drawingEnabled) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (currentSticker != null) {
                float[] c = currentSticker.getMappedCorners();
                // Delete is tested before flip, so where the two hit areas overlap, the touch
                // deletes.
                if (Math.hypot(x - c[0], y - c[1]) < iconRadius * 2) {
                    stickers.remove(currentSticker);
                    setHandlingSticker(null);
                    return true;
                }
                if (Math.hypot(x - c[2], y - c[3]) < iconRadius * 2) {
                    flipIcon.onFlip(this, event);
                    return true;
                }
            }
            Sticker touched = null;
            // The loop keeps the last match, which is the topmost sticker drawn. A touch on empty
            // space leaves null and clears the selection.
            for (Sticker sticker : stickers) {
                if (sticker.contains(x, y)) touched = sticker;
            }
            setHandlingSticker(touched);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && currentSticker != null) {
            currentSticker.matrix.postTranslate(x - lastX, y - lastY);
            invalidate();
        }
        // The last point is stored on every event, including the down, so the first move measures
        // its distance from the down point.
        lastX = x;
        lastY = y;
        return true;
    }
}
