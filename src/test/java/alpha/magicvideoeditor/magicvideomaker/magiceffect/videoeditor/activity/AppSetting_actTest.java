/*
 * Checks that each row of the settings screen starts the right activity. getNextStartedActivity
 * hands back started intents in order and removes each one, so the three clicks must be checked in
 * the order they happen.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppSetting_actTest {
    @Test
    public void eachRowOpensItsPage() {
        AppSetting_act activity = Robolectric.buildActivity(AppSetting_act.class).setup().get();
        activity.findViewById(R.id.settingRate).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        // The rate row opens a view intent on the app's store page, built from the package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), rate.getDataString());
        activity.findViewById(R.id.settingShare).performClick();
        // Share goes through a chooser, so the real send intent is inside EXTRA_INTENT. Its text
        // is the same store address as the rate link.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(rate.getDataString(), share.getStringExtra(Intent.EXTRA_TEXT));
        activity.findViewById(R.id.settingMoreApps).performClick();
        assertEquals(ThankyouActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
