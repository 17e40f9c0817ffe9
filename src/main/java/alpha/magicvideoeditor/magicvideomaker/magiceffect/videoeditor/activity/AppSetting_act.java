/*
 * Wires three buttons of the settings layout. One opens the app's store page, one shares that
 * page's address as plain text through a chooser, and one opens ThankyouActivity. Both store
 * actions use the same address, built from the package name.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Settings, opened from the home screen's gear: rate the app, share it, see more apps. */
public class AppSetting_act extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_setting);
        // Built from getPackageName, so it follows the app's own id.
        String storePage = "https://play.google.com/store/apps/details?id=" + getPackageName();
        findViewById(R.id.settingRate).setOnClickListener(
                v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storePage))));
        // A chooser with a null title lets the user pick the target app each time.
        findViewById(R.id.settingShare).setOnClickListener(v -> startActivity(Intent.createChooser(
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, storePage), null)));
        findViewById(R.id.settingMoreApps).setOnClickListener(
                v -> startActivity(new Intent(this, ThankyouActivity.class)));
    }
}
