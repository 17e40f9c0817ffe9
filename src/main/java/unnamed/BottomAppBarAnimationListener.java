package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BottomAppBarAnimationListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public BottomAppBarAnimationListener(BottomAppBar bar) {
        this.bottomAppBar = bar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.bottomAppBar.n0.onAnimationStart(animation);
        FloatingActionButton fab = this.bottomAppBar.D();
        if (fab != null) {
            fab.setTranslationX(BottomAppBar.x(this.bottomAppBar));
        }
    }
}
