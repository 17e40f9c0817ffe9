/*
 * Builds and checks ripple color state lists for Android views. Ripple colors are taken from a
 * source ColorStateList at chosen state sets and have their alpha doubled. The state-set arrays
 * are filled once in the static block and shared by the methods.
 */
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
     * A null list gives color 0, which stays fully transparent. Alpha is doubled and capped at
     * 255: alpha 64 becomes 128 and alpha 150 becomes 255, while the RGB channels are kept.
     */
    public static int getRippleColor(ColorStateList colorStateList, int[] stateSet) {
        int color = 0;
        if (colorStateList != null) {
            color = colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor());
        }
        return ColorUtils.setAlphaComponent(color, Math.min(Color.alpha(color) * 2, 255));
    }

    /**
     * Builds two entries: selected views get the source's selected-and-pressed color, and all
     * others get the pressed color. StateSet.NOTHING matches every state and ColorStateList takes
     * the first matching entry, so this entry must stay last or it would hide the selected one.
     */
    public static ColorStateList createRippleColorStateList(ColorStateList colorStateList) {
        return new ColorStateList(new int[][]{SELECTED_STATE, StateSet.NOTHING}, new int[]{getRippleColor(colorStateList, SELECTED_PRESSED_STATES), getRippleColor(colorStateList, STATE_PRESSED)});
    }

    /**
     * Returns the list unchanged, or a fully transparent list for null. On API 27 and below it
     * only logs a warning when the default color is transparent but the enabled-and-pressed color
     * is not.
     */
    public static ColorStateList validateRippleColor(ColorStateList colorStateList) {
        if (colorStateList != null) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 && Color.alpha(colorStateList.getDefaultColor()) == 0 && Color.alpha(colorStateList.getColorForState(ENABLED_PRESSED_STATES, 0)) != 0) {
                Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
            }
            return colorStateList;
        } else {
            return ColorStateList.valueOf(0);
        }
    }

    /**
     * Returns true only when state_enabled is present together with at least one of
     * state_pressed, state_focused or state_hovered. The order within the array does not matter.
     */
    public static boolean isEnabledAndInteractive(int[] stateSet) {
        boolean result = false;
        boolean enabled = false;
        boolean interactive = false;
        // Any other state value, including state_selected, is ignored; an empty array gives false.
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_pressed || state == android.R.attr.state_focused || state == android.R.attr.state_hovered) {
                interactive = true;
            }
        }
        if (enabled && interactive) {
            result = true;
        }
        return result;
    }

    static {
        TAG = RippleUtils.class.getSimpleName();
        STATE_PRESSED = new int[]{android.R.attr.state_pressed};
        HOVERED_FOCUSED_STATES = new int[]{android.R.attr.state_hovered, android.R.attr.state_focused};
        FOCUSED_STATE = new int[]{android.R.attr.state_focused};
        HOVERED_STATE = new int[]{android.R.attr.state_hovered};
        SELECTED_PRESSED_STATES = new int[]{android.R.attr.state_selected, android.R.attr.state_pressed};
        SELECTED_HOVERED_FOCUSED_STATES = new int[]{android.R.attr.state_selected, android.R.attr.state_hovered, android.R.attr.state_focused};
        SELECTED_FOCUSED_STATES = new int[]{android.R.attr.state_selected, android.R.attr.state_focused};
        SELECTED_HOVERED_STATES = new int[]{android.R.attr.state_selected, android.R.attr.state_hovered};
        SELECTED_STATE = new int[]{android.R.attr.state_selected};
        ENABLED_PRESSED_STATES = new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};
    }
}
