/*
 * Robolectric tests for the splash screen's routing. After its wait, the screen shows the
 * application's interstitial if one is loaded and then opens the disclaimer, permission or home
 * screen, chosen by the "inst" and "per" preferences. With no network, it instead holds on a retry
 * dialog. GlobalClass holds the shared interstitialAd, and the static AdStandIn.failLoads flag
 * makes ad loads fail; it is reset after each test because it outlives the test.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.App.GlobalClass;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import unnamed.AdStandIn;
import unnamed.InterstitialAd;

@RunWith(RobolectricTestRunner.class)
public class ps_SplashActivityTest {
    private final GlobalClass app = (GlobalClass) RuntimeEnvironment.getApplication();

    @After
    public void loadsSucceedAgain() {
        AdStandIn.failLoads = false;
    }

    private ps_SplashActivity runSplash(boolean inst, boolean per) {
        // The preferences pick the route: "inst" false leads to the disclaimer, "inst" true with
        // "per" false to the permission screen, and both true to the home screen. The idle lets
        // pending application work, such as the first ad load, finish before the splash is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("inst", inst).putBoolean("per", per).apply();
        shadowOf(Looper.getMainLooper()).idle();
        ps_SplashActivity splash = Robolectric.buildActivity(ps_SplashActivity.class).setup().get();
        // Six seconds of simulated time let the splash's delayed step fire; the second idle then
        // runs whatever that step posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private static String next(ps_SplashActivity splash) {
        Intent intent = shadowOf(splash).getNextStartedActivity();
        // Returns null when the splash has started nothing yet.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void firstRunShowsTheInterstitialThenTheDisclaimer() {
        // Idling first lets the application's initial load set interstitialAd, so the instance
        // captured here is the one the splash shows.
        shadowOf(Looper.getMainLooper()).idle();
        InterstitialAd shown = app.interstitialAd;
        assertNotNull(shown);
        ps_SplashActivity splash = runSplash(false, false);
        assertEquals("true", app.splashStarted);
        assertEquals(Disclaim_act.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
        // A different instance means the shown ad was replaced by a new load.
        assertNotSame(shown, app.interstitialAd);
    }

    @Test
    public void laterRunsShowTheInterstitialThenTheHomeScreen() {
        shadowOf(Looper.getMainLooper()).idle();
        InterstitialAd shown = app.interstitialAd;
        assertEquals(ps_StartActivity.class.getName(), next(runSplash(true, true)));
        assertNotNull(app.interstitialAd);
        assertNotSame(shown, app.interstitialAd);
    }

    @Test
    public void anInterstitialThatFailsToShowStillOpensTheNextScreen() {
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(app.interstitialAd);
        // Set after an ad is already loaded: showing it fails and the reload fails too, so the
        // next screen opens with no ad left.
        AdStandIn.failLoads = true;
        ps_SplashActivity splash = runSplash(true, true);
        assertEquals(ps_StartActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
        assertNull(app.interstitialAd);
        assertEquals("The ad failed to show.", ShadowLog.getLogsForTag("TAG").get(0).msg);
    }

    @Test
    public void laterRunsGoToPermissionOrHomeWithoutAnInterstitialWhenLoadsFail() {
        AdStandIn.failLoads = true;
        // Clears any earlier ad, so both routes run with no interstitial at all.
        app.interstitialAd = null;
        assertEquals(Permission_act.class.getName(), next(runSplash(true, false)));
        assertEquals(ps_StartActivity.class.getName(), next(runSplash(true, true)));
        assertNull(app.interstitialAd);
    }

    @Test
    public void withoutNetworkTheDialogWaitsAndRetryGoesOnOnceTheNetworkIsBack() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored later in the test.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ps_SplashActivity splash = runSplash(true, true);
        assertNull(next(splash));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A retry while still offline leaves the dialog up and starts nothing.
        dialog.findViewById(R.id.tvtry).performClick();
        assertTrue(dialog.isShowing());
        assertNull(next(splash));
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Once the network is back, the same retry dismisses the dialog and goes on to the home
        // screen.
        dialog.findViewById(R.id.tvtry).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(ps_StartActivity.class.getName(), next(splash));
    }
}
