/*
 * Follows the launcher intent through at most ten screens. Each screen is built and set up, and
 * then the main looper is advanced one second at a time, for up to fifteen seconds, until another
 * activity starts. If none starts, a known button is tapped. Each screen is drawn into a PNG, and
 * the walk ends when no next screen is found.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher would, under Robolectric: the manifest's Application, then its
 * launcher activity, following each screen it opens. On a first run it answers as a new user:
 * accepts the disclaimer and grants the storage permission. Prints every screen reached and saves
 * a screenshot of each under target/screens/. Run it with the README's start command; it is no
 * test of the suite (its name keeps it out of the default run).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application started: " + app.getClass().getName());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        // A manifest without a launcher activity ends the run quietly rather than failing it.
        if (info == null) {
            System.out.println("No launcher activity in the manifest yet.");
            return;
        }
        // The resolved class name is set on the launcher intent itself, so its action and category
        // go with it.
        Intent next = launcher.setClassName(app, info.activityInfo.name);
        // The cap of ten screens keeps two screens that start each other from looping forever.
        for (int screens = 0; next != null && screens < 10; screens++) {
            Class<? extends Activity> type =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            next = null;
            // Time moves in one-second steps so splash delays and timers fire, and the loop stops
            // as soon as an activity is started.
            for (int seconds = 0; seconds < 15 && next == null; seconds++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                next = shadowOf(activity).getNextStartedActivity();
            }
            if (next == null) {
                next = answer(app, activity);
            }
            System.out.println("Screen reached: " + type.getSimpleName()
                    + " -> " + save(activity, screens + "-" + type.getSimpleName()));
        }
    }

    /** Taps the disclaimer's accept or the permission screen's button, granting storage. */
    private static Intent answer(Application app, Activity activity) {
        // The first of these ids found on the screen decides; permissions are granted before the
        // click so the screen sees them at once.
        for (int id : new int[]{R.id.accept, R.id.click}) {
            View button = activity.findViewById(id);
            if (button != null) {
                shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                System.out.println("Tapped " + app.getResources().getResourceEntryName(id)
                        + " on " + activity.getClass().getSimpleName());
                button.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                // Returns null when the tap starts nothing, which ends the walk.
                return shadowOf(activity).getNextStartedActivity();
            }
        }
        return null;
    }

    private static String save(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        // Width and height are kept at least 1, since createBitmap rejects a zero size from a
        // screen that was not laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()),
                Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory, inside target.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
