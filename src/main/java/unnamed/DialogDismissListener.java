package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.imageEditor.ps_EditImageActivity;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler that only dismisses the dialog. The activity argument is not kept.
 */
public class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(ps_EditImageActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
