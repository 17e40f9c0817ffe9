/*
 * On a tap, checks connectivity through the splash activity: with no network it shows a short
 * toast and leaves the dialog open so the user can retry, otherwise it closes the dialog, starts
 * the start screen and finishes the splash.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity.ps_SplashActivity;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity.ps_StartActivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/** The splash's no-internet dialog's retry: once the network is back it goes on to the home screen. */
public class RetryClickListener implements View.OnClickListener {
    public final ps_SplashActivity activity;
    public final AlertDialog dialog;

    public RetryClickListener(ps_SplashActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (!activity.isNetworkAvailable(activity)) {
            Toast.makeText(activity, R.string.no_internet, Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is dismissed before the activity finishes, so it is not left attached to a
        // finishing window.
        dialog.dismiss();
        activity.startActivity(new Intent(activity, ps_StartActivity.class));
        // Finishing the splash takes it off the back stack, so Back from the start screen does not
        // return to it.
        activity.finish();
    }
}
