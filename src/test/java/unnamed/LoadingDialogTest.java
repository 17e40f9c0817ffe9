/*
 * Checks a dialog that, in exit mode, opens ThankyouActivity and finishes the activity. Otherwise
 * it saves the button chosen in a shared-preferences file under fixed keys and, for rating, opens
 * a view intent for the app's own package.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity.ThankyouActivity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {
    /**
     * A new activity per test instance, so stored preferences and started intents from one test do
     * not reach another.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Builds the dialog in the given mode, shows it so its views exist, and clicks the button with
     * the given id.
     */
    private LoadingDialog click(boolean exit, int button) {
        LoadingDialog dialog = new LoadingDialog(activity, exit);
        dialog.show();
        dialog.findViewById(button).performClick();
        return dialog;
    }

    @Test
    public void exitDialogsExitOpensTheMoreAppsScreen() {
        LoadingDialog dialog = click(true, R.id.btnExit);
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThankyouActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachChoiceIsKeptWhereTheHomeScreenReadsIt() {
        // Mode 0 is private mode, and the file name and keys must match the ones the dialog
        // writes.
        SharedPreferences prefs = activity.getSharedPreferences("BdayVideomakerPref", 0);
        assertFalse(click(false, R.id.btnLater).isShowing());
        // The odd key "true" is where the Later choice is stored.
        assertEquals("laterThisApp", prefs.getString("true", null));
        click(false, R.id.btnNo);
        assertEquals("noThisApp", prefs.getString("no", null));
        LoadingDialog rated = click(false, R.id.btnRate);
        assertEquals("rateThisApp", prefs.getString("rate", null));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The view intent's data ends with the app's own package id.
        assertTrue(store.getDataString().endsWith("id=" + activity.getPackageName()));
        // Outside exit mode the exit button is hidden.
        assertEquals(View.GONE, rated.findViewById(R.id.btnExit).getVisibility());
        assertFalse(activity.isFinishing());
    }
}
