/*
 * Attached to the slide-in animation; when it ends, the bar's onViewShown runs.
 */
package com.google.android.material.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Tells the bar it is shown once it has slid in.
 */
public class SlideInListener extends AnimatorListenerAdapter {
    private final BaseTransientBottomBar bar;

    public SlideInListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Runs on cancellation as well as on a normal end.
        bar.onViewShown();
    }
}
