/*
 * Adds the system window insets to a view's relative padding and applies it: the bottom inset goes
 * to the bottom, and the side insets go to start and end according to layout direction.
 */
package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.internal.ViewUtils;

public class NavigationBarInsetListener implements ViewUtils.OnApplyWindowInsetsListener {
    public NavigationBarInsetListener(BottomNavigationView view) {}

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        // Padding is accumulated into the passed RelativePadding object, and top padding is left
        // unchanged.
        padding.bottom += insets.getSystemWindowInsetBottom();
        // Right-to-left, the right inset pads the start edge and the left inset pads the end edge.
        boolean isRtl = v.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int leftInset = insets.getSystemWindowInsetLeft();
        int rightInset = insets.getSystemWindowInsetRight();
        // Example: left-to-right, with a left inset of 10 and a right inset of 0, adds 10 to start
        // and 0 to end.
        padding.start += isRtl ? rightInset : leftInset;
        padding.end += isRtl ? leftInset : rightInset;
        v.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom);
        // The insets are returned as received.
        return insets;
    }
}
