/*
 * Checks the storage permission screen: granting sets the "per" preference and opens
 * ps_StartActivity, while refusing either shows a settings toast or, when a rationale is due, a
 * dialog that asks again. Each test gets a new activity, because JUnit creates a new instance of
 * the class per test and the field builds the activity then. The results are fed in by calling
 * onRequestPermissionsResult directly with request code 2000.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Permission_actTest {
    private final Permission_act activity = Robolectric.buildActivity(Permission_act.class).setup().get();
    /**
     * Same order as the activity requests them, so the result arrays line up with it.
     */
    private final String[] storage = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};

    private boolean per() {
        // False until a grant has been handled.
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("per", false);
    }

    @Test
    public void grantedGoesHome() {
        activity.findViewById(R.id.click).performClick();
        // The click only requests. The flag stays unset until a result arrives.
        assertEquals(2000, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertFalse(per());
        // Drops anything started so far, so the next check sees only what the grant result starts.
        shadowOf(activity).clearNextStartedActivities();
        // 0 is PackageManager.PERMISSION_GRANTED, for both permissions.
        activity.onRequestPermissionsResult(2000, storage, new int[]{0, 0});
        assertTrue(per());
        assertEquals(ps_StartActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedAsksAgainOrPointsToTheSettings() {
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // A denial with no rationale due sends the user to the system settings through a toast.
        activity.onRequestPermissionsResult(2000, storage, denied);
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
        // Once a rationale is due for the write permission, the same denial shows a dialog
        // instead.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        activity.onRequestPermissionsResult(2000, storage, denied);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(-1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2000, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertFalse(per());
    }
}
