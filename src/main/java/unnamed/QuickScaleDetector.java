/*
 * ScaleGestureDetector that tracks the Y of the last two touch events and limits each step of a
 * quick-scale gesture. A step counts as quick-scale when the current span equals its Y span. Then
 * moving down may only zoom in and moving up only zoom out, each clamped to 0.8–1.25. Any other
 * combination returns 1.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class QuickScaleDetector extends ScaleGestureDetector {
    public float currentY;
    public float previousY;

    public QuickScaleDetector(Context context,
                              OnScaleGestureListener listener) {
        super(context, listener);
        // Synthesize a cancellation event for the double tap gesture
        long now = System.currentTimeMillis();
        MotionEvent cancelEvent = MotionEvent.obtain(
                now,
                now,
                MotionEvent.ACTION_CANCEL,
                0,
                0,
                0);
        // The synthetic cancel passes through the overriding onTouchEvent, so currentY is also set
        // to the event's y of 0.
        onTouchEvent(cancelEvent);
        cancelEvent.recycle();
    }

    @Override
    public float getScaleFactor() {
        float scaleFactor = super.getScaleFactor();
        boolean quickScale = isQuickScaleEnabled() && (getCurrentSpan() == getCurrentSpanY());
        if (quickScale) {
            if ((currentY > previousY && scaleFactor > 1.0) ||
                    (currentY < previousY && scaleFactor < 1.0)) {
                // Example: a factor of 1.4 becomes 1.25, while 1.1 stays 1.1.
                return Math.max(0.8f, Math.min(scaleFactor, 1.25f));
            }
            return 1;
        }
        return scaleFactor;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Updated before super, so listener calls made during super.onTouchEvent compare this
        // event's Y with the previous one.
        previousY = currentY;
        currentY = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            previousY = event.getY();
        }
        return super.onTouchEvent(event);
    }
}
