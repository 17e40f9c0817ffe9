/*
 * Stand-in for the range seek bar of com.crystal:crystalrangeseekbar, which is not served here: a
 * small working two-thumb bar with the members the app calls.
 */
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * minValue..maxValue is the bar's range, minStartValue and maxStartValue the start values of the
 * left and right thumbs, and maxSelectableValue the highest value the right thumb may take.
 * apply() applies them.
 */
public class CrystalRangeSeekbar extends View {
    public interface OnRangeSeekbarChangeListener {
        void valueChanged(Number minValue, Number maxValue);
    }

    public interface OnRangeSeekbarFinalValueListener {
        void finalValue(Number minValue, Number maxValue);
    }

    public float minValue;
    public float maxValue = 100f;
    public float minStartValue;
    public float maxSelectableValue = 100f;
    public float maxStartValue = 100f;
    private float selectedMin;
    private float selectedMax = 100f;
    private boolean draggingMin;
    private boolean bothUnderFinger;
    private float downValue;
    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalValueListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;

    /**
     * The library's bar reads its range, start values and colours from the layout's attributes,
     * but this stub passes attrs only to View. The bar therefore keeps the field defaults (0..100,
     * grey and blue) until code sets the public fields and calls apply().
     */
    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 10 * getResources().getDisplayMetrics().density;
    }

    public void apply() {
        selectedMin = clamp(minStartValue, minValue, maxSelectableValue);
        selectedMax = clamp(maxStartValue, selectedMin, maxSelectableValue);
        valueChanged();
    }

    public Number getSelectedMinValue() {
        return selectedMin;
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        changeListener = listener;
        valueChanged();
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        finalValueListener = listener;
    }

    private static float clamp(float value, float low, float high) {
        return Math.max(low, Math.min(high, value));
    }

    private void valueChanged() {
        if (changeListener != null) {
            changeListener.valueChanged(selectedMin, selectedMax);
        }
        invalidate();
    }

    private float toX(float value) {
        return thumbRadius + (maxValue > minValue ? (value - minValue) / (maxValue - minValue) : 0) * (getWidth() - 2 * thumbRadius);
    }

    private float toValue(float x) {
        return minValue + (x - thumbRadius) / Math.max(1, getWidth() - 2 * thumbRadius) * (maxValue - minValue);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = toValue(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingMin = Math.abs(value - selectedMin) <= Math.abs(value - selectedMax);
                // With both thumbs under the finger, the drag's direction picks the one that can go.
                bothUnderFinger = Math.abs(event.getX() - toX(selectedMin)) <= thumbRadius
                        && Math.abs(event.getX() - toX(selectedMax)) <= thumbRadius;
                downValue = value;
                if (bothUnderFinger) {
                    return true;
                }
                // fall through: the touched thumb jumps to the finger
            case MotionEvent.ACTION_MOVE:
                if (bothUnderFinger) {
                    if (value == downValue) {
                        return true;
                    }
                    draggingMin = value < downValue;
                    bothUnderFinger = false;
                }
                if (draggingMin) {
                    selectedMin = clamp(value, minValue, selectedMax);
                } else {
                    selectedMax = clamp(value, selectedMin, maxSelectableValue);
                }
                valueChanged();
                return true;
            case MotionEvent.ACTION_UP:
                if (finalValueListener != null) {
                    finalValueListener.finalValue(selectedMin, selectedMax);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (3 * thumbRadius));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(thumbRadius / 2);
        paint.setColor(Color.GRAY);
        canvas.drawLine(toX(minValue), y, toX(maxValue), y, paint);
        paint.setColor(Color.rgb(30, 136, 229));
        canvas.drawLine(toX(selectedMin), y, toX(selectedMax), y, paint);
        canvas.drawCircle(toX(selectedMin), y, thumbRadius, paint);
        canvas.drawCircle(toX(selectedMax), y, thumbRadius, paint);
    }
}
