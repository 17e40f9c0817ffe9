/*
 * Runs as a task that brings a transient bottom bar's view on screen, choosing between two
 * animations by the view's animation mode. Fade mode plays alpha from 0 to 1 and scale from 0.8 to
 * 1 together over 150 ms. Any other mode slides the view up from below its resting place to
 * translation 0 over 250 ms. Listener objects built here receive the bar, apply each animated
 * value to it and react when the animation ends.
 */
package com.google.android.material.snackbar;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.animation.AnimationUtils;

public class SnackbarShowAnimator implements Runnable {
  public final BaseTransientBottomBar bar;
  public SnackbarShowAnimator(BaseTransientBottomBar bar) {
    this.bar = bar;
  }
  @Override
  public void run() {
    // The bar may have no view by the time the task runs; then nothing animates.
    if (bar.view == null) {
      return;
    }
    if (bar.view.getParent() != null) {
      bar.view.setVisibility(View.VISIBLE);
    }
    if (bar.view.getAnimationMode() == BaseTransientBottomBar.ANIMATION_MODE_FADE) {
      BaseTransientBottomBar target = bar;
      // Fade mode: alpha and scale animate in together.
      ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0, 1);
      alphaAnimator.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
      alphaAnimator.addUpdateListener(new FadeAlphaUpdater(target));
      ValueAnimator scaleAnimator = ValueAnimator.ofFloat(.8f, 1);
      scaleAnimator.setInterpolator(AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR);
      scaleAnimator.addUpdateListener(new FadeScaleUpdater(target));
      AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.playTogether(alphaAnimator, scaleAnimator);
      animatorSet.setDuration(150L);
      animatorSet.addListener(new FadeInEndListener(target));
      animatorSet.start();
    } else {
      // Otherwise, we'll use the translation animation.
      BaseTransientBottomBar target = bar;
      int translationYBottom = translationYBottom(target);
      // Setting the start offset before starting keeps the first drawn frame off screen; a 48 px
      // view with a 16 px bottom margin starts at 64 and moves to 0.
      target.view.setTranslationY(translationYBottom);
      ValueAnimator animator = new ValueAnimator();
      animator.setIntValues(translationYBottom, 0);
      animator.setInterpolator(AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
      animator.setDuration(250L);
      animator.addListener(new SlideInListener(target));
      animator.addUpdateListener(new SlideUpdater(target, translationYBottom));
      animator.start();
    }
  }

  /** How far below its place the bar starts sliding in: its height and bottom margin. */
  private static int translationYBottom(BaseTransientBottomBar bar) {
    int translationY = bar.view.getHeight();
    ViewGroup.LayoutParams params = bar.view.getLayoutParams();
    if (params instanceof ViewGroup.MarginLayoutParams) {
      translationY += ((ViewGroup.MarginLayoutParams) params).bottomMargin;
    }
    return translationY;
  }
}
