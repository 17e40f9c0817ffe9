package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** The delete dialog's "No": closes the dialog and keeps the video. */
public class CancelListener implements View.OnClickListener {
    private final Dialog dialog;

    public CancelListener(Activity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
