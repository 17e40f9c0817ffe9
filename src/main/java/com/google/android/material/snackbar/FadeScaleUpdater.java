/*
 * Listener that applies each animated value as both the horizontal and the vertical scale of the
 * bar view.
 */
package com.google.android.material.snackbar;

import android.animation.ValueAnimator;

/**
 * Scales a bar in: its scale follows the animated value.
 */
public class FadeScaleUpdater implements ValueAnimator.AnimatorUpdateListener {
    private final BaseTransientBottomBar bar;

    public FadeScaleUpdater(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values; using one value for both axes keeps the scaling
        // uniform.
        float scale = (Float) animator.getAnimatedValue();
        bar.view.setScaleX(scale);
        bar.view.setScaleY(scale);
    }
}
