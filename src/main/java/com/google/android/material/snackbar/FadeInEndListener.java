/*
 * Attached to the fade-in animation; when it ends, the bar's onViewShown runs.
 */
package com.google.android.material.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Tells the bar it is shown once it has faded in.
 */
public class FadeInEndListener extends AnimatorListenerAdapter {
    private final BaseTransientBottomBar bar;

    public FadeInEndListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // onAnimationEnd also fires when the animation is cancelled, so onViewShown runs then too.
        bar.onViewShown();
    }
}
