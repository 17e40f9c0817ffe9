/*
 * Closes the shared loading dialog if one exists, then asks the activity to set up its frame list.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.MyCreation.MyCreationActivity;

/** Closes the loading dialog and binds the frames tab's list (or shows its empty view). */
public class ShowFramesRunnable implements Runnable {
    private final MyCreationActivity activity;

    public ShowFramesRunnable(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The null check covers the case where no dialog was ever shown.
        if (LoadingDialogUtil.dialog != null) {
            LoadingDialogUtil.dialog.dismiss();
        }
        activity.setupFrameList();
    }
}
