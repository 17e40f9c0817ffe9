/*
 * Checks the manifest's GlobalClass: it registers itself as instance and sets its name and paths.
 * Once the main looper runs it holds an interstitial, but it holds none when loads fail.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

import unnamed.AdStandIn;

@RunWith(RobolectricTestRunner.class)
public class GlobalClassTest {
    @After
    public void loadsSucceedAgain() {
        // failLoads is static, so it is reset after each test to keep later tests' loads
        // succeeding.
        AdStandIn.failLoads = false;
    }

    @Test
    public void applicationFromManifestPreloadsAnInterstitial() {
        GlobalClass app = (GlobalClass) RuntimeEnvironment.getApplication();
        assertSame(app, GlobalClass.instance);
        assertEquals("MagicVideoEditor", GlobalClass.appName);
        assertEquals(GlobalClass.picturesPath, GlobalClass.photoEditorPath);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(app.interstitialAd);
    }

    @Test
    public void failedLoadLeavesNoInterstitial() {
        GlobalClass app = (GlobalClass) RuntimeEnvironment.getApplication();
        // The first idle lets the load begun at application creation finish before failures are
        // switched on.
        shadowOf(Looper.getMainLooper()).idle();
        AdStandIn.failLoads = true;
        app.loadInterstitialAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(app.interstitialAd);
    }
}
