/*
 * Checks AppOpenManager under Robolectric by driving real activity lifecycles, with a RecordingAd
 * that notes which activity it was shown over. The process lifecycle is started before the test,
 * and every activity started is stopped afterwards. That sends the app to the background between
 * foreground returns.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.App;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity.AppSetting_act;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity.ps_SplashActivity;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppOpenAd;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    /**
     * The manager is built on the application from the manifest, cast to GlobalClass.
     */
    private final AppOpenManager manager = new AppOpenManager((GlobalClass) RuntimeEnvironment.getApplication());
    private final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * Notes the activity before calling the real show, so assertions can see where the ad
     * appeared.
     */
    static class RecordingAd extends AppOpenAd {
        Activity shownOver;

        @Override
        public void show(Activity activity) {
            shownOver = activity;
            super.show(activity);
        }
    }

    /** Robolectric installs no content provider: the manifest's lifecycle initializer starts here. */
    @Before
    public void startProcessLifecycle() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    }

    /** Leaves the process in the background, so later tests' observers get no start. */
    @After
    public void toBackground() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop();
        }
        started.clear();
        // One idle second is needed because androidx's process lifecycle delivers its pause and
        // stop events with a delay of under a second.
        idle(1);
    }

    private Activity open(Class<? extends Activity> type) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
        started.add(controller);
        // The idle second lets the foreground start reach the manager's observer before the
        // activity is returned.
        idle(1);
        return controller.get();
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * One test: androidx's LifecycleDispatcher starts once per process, so the process lifecycle
     * can be started by one test only.
     */
    @Test
    public void anAdShowsWhenTheAppReturnsToTheForegroundButNotOverTheSplash() {
        RecordingAd ad = new RecordingAd();
        manager.appOpenAd = ad;
        // The ad and its load time are set directly, so no load is needed before the first return.
        manager.loadTime = new Date().getTime();
        open(ps_SplashActivity.class);
        // The splash is the first foreground start, and no ad appears over it.
        assertNull(ad.shownOver);
        toBackground();
        Activity back = open(AppSetting_act.class);
        assertSame(back, ad.shownOver);
        // After showing, the manager holds a different ad object, so a show is followed by a new
        // load.
        assertNotNull(manager.appOpenAd);
        assertNotSame(ad, manager.appOpenAd);

        // Without a loaded ad, the return loads one and shows it three seconds later.
        toBackground();
        manager.appOpenAd = null;
        open(AppSetting_act.class);
        AppOpenAd loaded = manager.appOpenAd;
        assertNotNull(loaded);
        // After three more seconds, the ad that was loaded has been replaced by another.
        idle(3);
        assertNotNull(manager.appOpenAd);
        assertNotSame(loaded, manager.appOpenAd);
    }
}
