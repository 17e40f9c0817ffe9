package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

public class RippleUtils {
    public static final int[] FOCUSED_STATE;
    public static final int[] HOVERED_FOCUSED_STATES;
    public static final int[] HOVERED_STATE;
    public static final int[] SELECTED_PRESSED_STATES;
    public static final int[] SELECTED_HOVERED_FOCUSED_STATES;
    public static final int[] SELECTED_FOCUSED_STATES;
    public static final int[] SELECTED_HOVERED_STATES;
    public static final int[] SELECTED_STATE;
    public static final int[] STATE_PRESSED;
    public static final int[] ENABLED_PRESSED_STATES;
    public static final String TAG;

    /**
     * A null list gives color 0. The alpha is doubled and capped at 255: alpha 100 becomes 200,
     * and alpha 150 becomes 255.
     */
    public static int getRippleColor(ColorStateList colorStateList, int[] stateSet) {
        int i = 0;
        if (colorStateList != null) {
            i = colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor());
        }
        return ColorUtils.setAlphaComponent(i, Math.min(Color.alpha(i) * 2, 255));
    }

    public static ColorStateList createRippleColorStateList(ColorStateList colorStateList) {
        // ColorStateList uses the first set that matches. So SELECTED_STATE must come before
        // StateSet.NOTHING, which matches every state.
        return new ColorStateList(new int[][]{SELECTED_STATE, StateSet.NOTHING}, new int[]{getRippleColor(colorStateList, SELECTED_PRESSED_STATES), getRippleColor(colorStateList, STATE_PRESSED)});
    }

    public static ColorStateList validateRippleColor(ColorStateList colorStateList) {
        if (colorStateList != null) {
            // On SDK 27 and below, a transparent default color paired with a visible color for
            // ENABLED_PRESSED_STATES only logs a warning. The list is returned unchanged either
            // way.
            if (Build.VERSION.SDK_INT <= 27 && Color.alpha(colorStateList.getDefaultColor()) == 0 && Color.alpha(colorStateList.getColorForState(ENABLED_PRESSED_STATES, 0)) != 0) {
                Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
            }
            return colorStateList;
        } else {
            // A null input becomes a list holding color 0 for every state.
            return ColorStateList.valueOf(0);
        }
    }

    /**
     * Returns true only when 16842910 is present together with at least one of 16842919, 16842908
     * or 16843623. The order within the array does not matter.
     */
    public static boolean isEnabledAndInteractive(int[] stateSet) {
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        for (int i : stateSet) {
            if (i == 16842910) {
                z2 = true;
            } else if (i == 16842919 || i == 16842908 || i == 16843623) {
                z3 = true;
            }
        }
        if (z2 && z3) {
            z = true;
        }
        return z;
    }

    static {
        TAG = RippleUtils.class.getSimpleName();
        STATE_PRESSED = new int[]{16842919};
        HOVERED_FOCUSED_STATES = new int[]{16843623, 16842908};
        FOCUSED_STATE = new int[]{16842908};
        HOVERED_STATE = new int[]{16843623};
        SELECTED_PRESSED_STATES = new int[]{16842913, 16842919};
        SELECTED_HOVERED_FOCUSED_STATES = new int[]{16842913, 16843623, 16842908};
        SELECTED_FOCUSED_STATES = new int[]{16842913, 16842908};
        SELECTED_HOVERED_STATES = new int[]{16842913, 16843623};
        SELECTED_STATE = new int[]{16842913};
        ENABLED_PRESSED_STATES = new int[]{16842910, 16842919};
    }
}
