/*
 * Keeps one static handle to the loading dialog so that any caller can dismiss it.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.App.GlobalClass;

/** The "please wait" dialog a list screen shows while it loads; callers dismiss {@link #dialog}. */
public final class LoadingDialogUtil {
    public static Dialog dialog;

    private LoadingDialogUtil() {
    }

    /** Shows GlobalClass's loading dialog, closing the one still showing so a single dismiss closes all. */
    public static void show(Activity activity) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // dialog is read from GlobalClass only after showLoadingDialog returns, so it holds
        // whatever loadingDialog that call left there.
        GlobalClass.instance.showLoadingDialog(activity, "");
        dialog = GlobalClass.loadingDialog;
    }
}
