/*
 * Listener that sets the bar view's vertical translation to each animated value.
 */
package com.google.android.material.snackbar;

import android.animation.ValueAnimator;

/**
 * Slides a bar up from translationYBottom: its translation follows the animated value.
 */
public class SlideUpdater implements ValueAnimator.AnimatorUpdateListener {
    private final BaseTransientBottomBar bar;

    public SlideUpdater(BaseTransientBottomBar bar, int translationYBottom) {
        this.bar = bar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator must supply Integer values, as ValueAnimator.ofInt gives; Float values
        // would fail this cast.
        bar.view.setTranslationY((Integer) animator.getAnimatedValue());
    }
}
