package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

/** The "please wait" dialog a list screen shows while it loads; callers dismiss {@link #dialog}. */
public final class LoadingDialogUtil {
    public static Dialog dialog;

    private LoadingDialogUtil() {
    }

    /** Shows a new dialog, closing the one still showing so a single dismiss closes all. */
    public static void show(Activity activity) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.new_video_loading_dialog);
        dialog.show();
    }
}
