/*
 * Forwards the start of a bottom app bar animation to the bar's own fab animation listener, then
 * moves the floating action button that depends on the bar to the horizontal position its
 * alignment mode calls for. The button is found among the bar's CoordinatorLayout dependents. If
 * the bar has no such parent or no such button, only the forwarding happens.
 */
package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BottomAppBarAnimationListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public BottomAppBarAnimationListener(BottomAppBar bar) {
        this.bottomAppBar = bar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The bar's listener runs first, so the translation set below is the last value written
        // when this callback ends.
        this.bottomAppBar.fabAnimationListener.onAnimationStart(animation);
        FloatingActionButton fab = findDependentFab(this.bottomAppBar);
        if (fab != null) {
            fab.setTranslationX(fabTranslationX(this.bottomAppBar));
        }
    }

    /** The floating action button that depends on the bar in their CoordinatorLayout. */
    private static FloatingActionButton findDependentFab(BottomAppBar bar) {
        if (bar.getParent() instanceof CoordinatorLayout) {
            // The first dependent that is a FloatingActionButton is used, and any later ones are
            // ignored.
            for (View view : ((CoordinatorLayout) bar.getParent()).getDependents(bar)) {
                if (view instanceof FloatingActionButton) {
                    return (FloatingActionButton) view;
                }
            }
        }
        return null;
    }

    /** Where the button sits for the bar's alignment: centred, or offset toward the end. */
    private static float fabTranslationX(BottomAppBar bar) {
        // Every mode other than end counts as centred, and there the button has no horizontal
        // shift.
        if (bar.getFabAlignmentMode() != BottomAppBar.FAB_ALIGNMENT_MODE_END) {
            return 0;
        }
        int offset = bar.getResources().getDimensionPixelOffset(R.dimen.mtrl_bottomappbar_fabOffsetEndMode);
        int direction = bar.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? -1 : 1;
        // With a measured width of 400 px and an offset of 50 px, this gives (200 - 50) = 150 in
        // left-to-right layouts and -150 in right-to-left ones.
        return (bar.getMeasuredWidth() / 2f - offset) * direction;
    }
}
