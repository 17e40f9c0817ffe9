/*
 * Base of the image editor activities. A subclass receives the answer to permission request 52 as
 * a granted flag plus the first permission's name, and can dismiss its dialog and show a short
 * toast. Only the first permission of the request is reported.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.imageEditor.base;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the image editor screen: its loading dialog, its messages and the storage permission answer (request 52). */
public abstract class ps_BaseActivity extends AppCompatActivity {
    public Dialog progressDialog;

    public abstract void onPermissionResult(boolean isGranted, String message);

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes and empty results, as on an interrupted request, are ignored;
        // grantResults[0] is read only when a permission entry exists.
        if (requestCode == 52 && permissions.length > 0) {
            onPermissionResult(grantResults[0] == PackageManager.PERMISSION_GRANTED, permissions[0]);
        }
    }

    public void hideLoading() {
        // Stays null until a subclass creates the dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
