/*
 * Stand-in for the Matisse image picker (com.zhihu.matisse), which is not served here. See
 * com.zhihu.matisse.ui.MatisseActivity.
 */
package unnamed;

/**
 * Matisse_Zhihu is AppCompat's light theme here, not Matisse's own style.
 */
public final class PickerStyle {
    /** The picker's own light theme. */
    public static final int Matisse_Zhihu = androidx.appcompat.R.style.Theme_AppCompat_Light_DarkActionBar;

    private PickerStyle() {
    }
}
