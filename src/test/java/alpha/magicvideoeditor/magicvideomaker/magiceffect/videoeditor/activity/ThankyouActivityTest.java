/*
 * Checks the more-apps screen against a local HTTP server. ThankyouActivity reads its base address
 * from the "moreapps.url" system property, which pointAt sets. MoreAppsServer serves a stub file.
 * Setup clears ShadowPrefs.serviceFactory so no factory from an earlier test carries over.
 * Teardown stops the server and clears the property, so later tests are not affected by the
 * address.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.ServerSocket;

import moreapps.MoreAppsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ShadowPrefs;

@RunWith(RobolectricTestRunner.class)
public class ThankyouActivityTest {
    private HttpServer server;

    @Before
    public void freshService() {
        ShadowPrefs.serviceFactory = null;
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
        System.clearProperty("moreapps.url");
    }

    private static void pointAt(int port) {
        System.setProperty("moreapps.url", "http://127.0.0.1:" + port + "/AndroidApsApi/InnerAds/");
    }

    /**
     * Loading happens outside the main looper. The loop sleeps in real time and idles the main
     * looper, which lets posted results run. It stops when the loading view leaves the screen or
     * after 10 s; in the second case it returns anyway and the assertions report the failure.
     */
    private static ThankyouActivity openAndWait() throws InterruptedException {
        ThankyouActivity activity = Robolectric.buildActivity(ThankyouActivity.class).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while (activity.loadingView.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void listsTheServersAppsAndATapOpensTheAppsLink() throws Exception {
        // The actual port is read back from the server's address, so the test never depends on a
        // fixed port.
        server = MoreAppsServer.start(0, new File("stubs/moreapps/apps.json"));
        pointAt(server.getAddress().getPort());
        ThankyouActivity activity = openAndWait();
        assertEquals(View.GONE, activity.noDataView.getVisibility());
        // The recycler creates item views only after measure and layout. The stub holds two apps,
        // so two rows appear.
        activity.appRecyclerView.measure(1080, 1920);
        activity.appRecyclerView.layout(0, 0, 1080, 1920);
        assertEquals(2, activity.appRecyclerView.getChildCount());
        activity.appRecyclerView.getChildAt(1).performClick();
        // The app opens links through the application context, so the intent is found on the
        // application's shadow and not the activity's.
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(activity.apps.get(1).getApp_url(), opened.getDataString());
    }

    @Test
    public void serverDownShowsTheEmptyView() throws Exception {
        int port;
        // Binds a free port and closes it at once, so nothing is listening there when the activity
        // connects.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        pointAt(port);
        ThankyouActivity activity = openAndWait();
        assertEquals(View.VISIBLE, activity.noDataView.getVisibility());
        assertEquals(View.GONE, activity.appRecyclerView.getVisibility());
        // A failed load leaves apps null and shows only the empty view.
        assertTrue(activity.apps == null);
    }
}
