/*
 * Click handler that asks the editing activity to save the image and then dismisses the dialog.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.imageEditor.ps_EditImageActivity;

import android.app.Dialog;
import android.view.View;

public class DialogDismissClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final ps_EditImageActivity activity;

    public DialogDismissClickListener(ps_EditImageActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Saving comes first; dismiss runs only if saveImage returns without throwing.
        activity.saveImage();
        dialog.dismiss();
    }
}
