/*
 * Checks that accepting the disclaimer stores the "inst" flag as true in the default shared
 * preferences and moves on to the permission screen.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Disclaim_actTest {
    @Test
    public void acceptingSetsInstAndGoesOnToThePermissionScreen() {
        Disclaim_act activity = Robolectric.buildActivity(Disclaim_act.class).setup().get();
        activity.findViewById(R.id.accept).performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("inst", false));
        assertEquals(Permission_act.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
