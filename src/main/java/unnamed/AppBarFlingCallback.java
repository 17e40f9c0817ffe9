/*
 * Accessibility command that scrolls the app bar by replaying a nested pre-scroll through its
 * AppBarLayout.Behavior with the stored vertical offset.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarFlingCallback implements AccessibilityViewCommand {
    public final CoordinatorLayout coordinator;
    public final AppBarLayout appBar;
    public final View target;
    public final int offset;
    public final AppBarLayout.Behavior behavior;

    public AppBarFlingCallback(AppBarLayout.Behavior behavior, CoordinatorLayout coordinator, AppBarLayout appBar, View target, int offset) {
        this.behavior = behavior;
        this.coordinator = coordinator;
        this.appBar = appBar;
        this.target = target;
        this.offset = offset;
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments state) {
        // The horizontal delta is 0, and the consumed array is a throwaway. The last argument 1 is
        // the non-touch scroll type. Returning true reports the command as handled.
        behavior.onNestedPreScroll(coordinator, appBar, target, 0, offset, new int[]{0, 0}, 1);
        return true;
    }
}
