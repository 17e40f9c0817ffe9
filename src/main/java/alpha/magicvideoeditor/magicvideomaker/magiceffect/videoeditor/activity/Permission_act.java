/*
 * Shows a permission screen whose continue control checks both external storage permissions. Once
 * both are granted, it records the "per" flag in the default shared preferences and replaces
 * itself with ps_StartActivity. When either is missing, requestStoragePermissions asks the system
 * for only the missing ones under request code 2000. onRequestPermissionsResult then handles the
 * answer: it proceeds the same way on a grant, offers a dialog that asks again when a rationale
 * may be shown, and otherwise shows a toast pointing to settings. The prefs and appContext fields
 * are set in onCreate and must exist before either path runs.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Permission_act extends AppCompatActivity {
    public SharedPreferences prefs;
    public Intent launchIntent;
    public Context appContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appContext is this activity and serves the permission checks, the dialog and the
        // intents. It is set before any listener can fire.
        appContext=this;
        setContentView(R.layout.activity_permission);
        getWindow().setStatusBarColor(getResources().getColor(R.color.bg1, getTheme()));
        // The "per" flag goes to the app-wide default preferences, so any screen reading that key
        // sees it.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        TextView cont=findViewById(R.id.click);
        cont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // True means both permissions were already held. False means a system request has
                // just been started, so the click does nothing more and the outcome is left to
                // onRequestPermissionsResult.
                if (requestStoragePermissions()) {

                    // Launch the start screen
                    prefs.edit().putBoolean("per",true).apply();
                    launchIntent = new Intent(appContext, ps_StartActivity.class);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(launchIntent);
                    // Finishing right after the start removes this screen from the back stack, so
                    // back from the start screen does not return here.
                    finish();
                }

            }
        });
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        // Only answers to the request made by requestStoragePermissions are handled; any other
        // request code is ignored.
        if (requestCode == 2000) {
            Map<String, Integer> perms = new HashMap<>();
            // Both entries start as granted because a permission that was already held is left out
            // of the request. The loop below overwrites only the permissions that were asked.
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

            // An empty results array is skipped entirely, with no dialog and no toast. For
            // example, if only READ was asked and results is {PERMISSION_DENIED}, READ maps to
            // denied and the grant branch fails.
            if (results.length > 0) {
                // Fill with results
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], results[i]);

                // Check both storage permissions
                if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // All Permissions Granted
                    prefs.edit().putBoolean("per",true).apply();
                    launchIntent = new Intent(appContext, ps_StartActivity.class);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(launchIntent);
                    finish();

                 } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // Permission Denied
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only OK asks again, which runs the whole flow back through this
                            // callback. Cancel matches no case and just closes the dialog.
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    requestStoragePermissions();
                                    break;

                            }
                        }
                    };

                    AlertDialog.Builder builder = new AlertDialog.Builder(appContext, R.style.CustomDialogTheme);
                    builder.setTitle("Permission required for this app");
                    builder.setPositiveButton("OK", dialogClickListener);
                    builder.setNegativeButton("Cancel", dialogClickListener);
                    builder.create().show();

                } else {
                   // Reached when a permission is denied and neither one may show a rationale any
                   // more. A new request would not show the system dialog, so the user is only
                   // told in text to use settings.
                   Toast.makeText(appContext, "Go to settings and enable permissions", Toast.LENGTH_SHORT).show();

                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Returns true only when both storage permissions are already held. Otherwise it starts one
     * system request for just the missing ones, for example only READ_EXTERNAL_STORAGE when write
     * is held. It then returns false at once, because the answer arrives later in
     * onRequestPermissionsResult.
     */
    public boolean requestStoragePermissions() {
        int writeStorage = ContextCompat.checkSelfPermission(appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readStorage = ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (writeStorage != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readStorage != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    2000);
            return false;
        }
        return true;
    }

}
