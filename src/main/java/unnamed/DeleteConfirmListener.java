/*
 * Carries out a confirmed delete in a fixed order: dialog, playback, file, then activity.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import java.io.File;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity.ps_VideoViewActivity;

/** The delete dialog's "Yes": deletes the played file and closes the player. */
public class DeleteConfirmListener implements View.OnClickListener {
    private final ps_VideoViewActivity activity;
    private final Dialog dialog;

    public DeleteConfirmListener(ps_VideoViewActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Playback stops before the delete so the view is not left playing a removed file.
        activity.videoView.stopPlayback();
        // The boolean result of delete is not checked; the activity finishes either way.
        new File(activity.videoPath).delete();
        activity.finish();
    }
}
