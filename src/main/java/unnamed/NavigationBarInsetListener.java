package unnamed;

import android.view.View;

import com.google.android.material.navigation.NavigationBarView;

import java.util.concurrent.atomic.AtomicInteger;

public class NavigationBarInsetListener implements InsetsApplier {
    public NavigationBarInsetListener(NavigationBarView view) {}

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View v, WindowInsetsWrapper insets, PaddingState padding) {
        // Insets are added onto the accumulated padding state, not the view's current padding.
        padding.bottom += insets.getBottomInset();
        AtomicInteger nextId = ViewCompatUtils.nextGeneratedId;
        // Layout direction 1 is right-to-left. In that case the right inset pads the start edge
        // and the left inset pads the end edge.
        boolean isRtl = v.getLayoutDirection() == 1;
        int leftInset = insets.getLeftInset();
        int rightInset = insets.getRightInset();
        padding.start += isRtl ? rightInset : leftInset;
        padding.end += isRtl ? leftInset : rightInset;
        v.setPaddingRelative(padding.start, padding.top, padding.end, padding.bottom);
        return insets;
    }
}
