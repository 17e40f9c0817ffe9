/*
 * Stand-in for the Matisse image picker (com.zhihu.matisse), which is not served here. See
 * com.zhihu.matisse.ui.MatisseActivity.
 */
package unnamed;

import android.app.Activity;

/** Starts the picker for an activity; the options go through PickerOptions.Holder. */
public class StartupHelper {
    public StartupHelper(Activity activity) {
    }
}
