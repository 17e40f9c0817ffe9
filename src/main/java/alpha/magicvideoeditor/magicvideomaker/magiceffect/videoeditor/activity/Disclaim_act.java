/*
 * Shows the disclaimer layout. Its accept button stores true under "inst" in the default shared
 * preferences, starts Permission_act and finishes.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

/** The disclaimer a first run sees. Accepting it sets "inst" and goes on to the permission screen. */
public class Disclaim_act extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaim);
        findViewById(R.id.accept).setOnClickListener(v -> {
            // apply writes to disk in the background, but the value is visible in memory at once
            // to later reads.
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("inst", true).apply();
            startActivity(new Intent(this, Permission_act.class));
            // Finishing removes the disclaimer from the back stack, so Back from the permission
            // screen doesn't return here.
            finish();
        });
    }
}
