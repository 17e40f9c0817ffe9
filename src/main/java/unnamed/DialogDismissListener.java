/*
 * Click listener that dismisses its dialog whenever the view it is attached to is clicked.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(Activity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Each click calls dismiss on the same dialog.
        this.dialog.dismiss();
    }
}
