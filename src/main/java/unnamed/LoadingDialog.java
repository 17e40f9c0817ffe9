/*
 * Builds the rate and exit dialog from one layout and wires its four buttons. Rate, Later and No
 * each go through choose, which saves a status string and closes the dialog; Rate then opens the
 * app's store listing. Exit shows only when the exit flag is true, and it moves from the current
 * activity to ThankyouActivity.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity.ThankyouActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;

/**
 * The rate dialog. The video player shows it after a video; the home screen's back shows it as the
 * exit dialog (exit true), whose Exit opens ThankyouActivity. A choice is kept in the prefs
 * "BdayVideomakerPref" that the home screen reads: "rate", "true" and "no". Each choice also
 * overwrites "true", so Rate or No ends a "later" chosen before.
 */
public class LoadingDialog extends Dialog {
    public final Activity activity;

    public LoadingDialog(Activity activity, boolean exit) {
        super(activity);
        this.activity = activity;
        // The no-title feature must be requested before setContentView, because the platform
        // rejects window features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rate_exit);
        findViewById(R.id.btnRate).setOnClickListener(v -> {
            choose("rate", "rateThisApp");
            // The listing address is built from the running app's package name. By this point
            // choose has already saved the choice and dismissed the dialog.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        });
        findViewById(R.id.btnLater).setOnClickListener(v -> choose("true", "laterThisApp"));
        findViewById(R.id.btnNo).setOnClickListener(v -> choose("no", "noThisApp"));
        View exitButton = findViewById(R.id.btnExit);
        exitButton.setVisibility(exit ? View.VISIBLE : View.GONE);
        exitButton.setOnClickListener(v -> {
            // Dismisses first, then starts ThankyouActivity and finishes the current activity, so
            // pressing back there does not return here.
            dismiss();
            activity.startActivity(new Intent(activity, ThankyouActivity.class));
            activity.finish();
        });
    }

    private void choose(String key, String status) {
        // apply saves in the background, so the new value can be read at once but may reach disk
        // later; mode 0 keeps the file private to the app.
        activity.getSharedPreferences("BdayVideomakerPref", 0).edit().putString("true", status).putString(key, status).apply();
        dismiss();
    }
}
