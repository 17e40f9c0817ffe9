/*
 * Listener that copies each animated value onto the bar view's alpha.
 */
package com.google.android.material.snackbar;

import android.animation.ValueAnimator;

/**
 * Fades a bar in: its alpha follows the animated value.
 */
public class FadeAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    private final BaseTransientBottomBar bar;

    public FadeAlphaUpdater(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values, such as 0 to 1; Integer values would fail this
        // cast.
        bar.view.setAlpha((Float) animator.getAnimatedValue());
    }
}
