/*
 * Tests FullScreen_activity with a real PNG on the emulated external storage. open() writes a 40
 * by 30 red image under Pictures/PhotoEditor and starts the activity with its path. sharedIntent
 * taps a share button and checks the intent wrapped in the chooser. That intent's stream is then
 * read back through the content resolver and compared byte for byte with the file.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.MyCreation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.util.Map;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

@RunWith(RobolectricTestRunner.class)
public class FullScreenActivityTest {
    /** FileProvider keeps the roots it first saw; each test has its own external storage. */
    public static void forgetProviderRoots() throws Exception {
        // sCache is FileProvider's private static map of path strategies per authority; reflection
        // clears it so roots built from an earlier test's storage are not reused.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    static FullScreen_activity open() throws Exception {
        forgetProviderRoots();
        File file = new File(Environment.getExternalStorageDirectory(), "Pictures/PhotoEditor/saved.png");
        // Parent folders are made first, since FileOutputStream does not create them.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent().putExtra("path", file.getAbsolutePath());
        FullScreen_activity activity = Robolectric.buildActivity(FullScreen_activity.class, intent).setup().get();
        // Idling runs whatever the activity posted during setup before the checks begin.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Intent sharedIntent(FullScreen_activity activity, int button) throws IOException {
        activity.findViewById(button).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The button must start a chooser, and the share intent itself travels as the chooser's
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertSharedFile(activity, share, new File(activity.imagePath));
        return share;
    }

    /** Another app opens the shared stream through the app's provider and reads the file. */
    public static void assertSharedFile(Context context, Intent share, File file) throws IOException {
        // Opening the stream goes through the provider registered for the URI, as the receiving
        // app would.
        try (InputStream in = context.getContentResolver().openInputStream(share.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void showsTheImageAndItsAdAndATapOpensTheFullScreenDialog() throws Exception {
        FullScreen_activity activity = open();
        // A width of 40 shows that the saved file itself was decoded into the view.
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable) activity.fullImageView.getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.reladview).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.shimmer_view_container).getVisibility());

        activity.fullImageView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ImageView zoomed = dialog.findViewById(R.id.iv_image);
        // The dialog's image arrives later from another thread, so the test polls up to 250 times,
        // 20 ms apart (about five seconds), idling the looper each time to deliver it.
        for (int i = 0; i < 250 && zoomed.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(zoomed.getDrawable());
    }

    @Test
    public void shareOffersTheFileThroughTheProvider() throws Exception {
        // A general share names no package, which leaves the choice of app to the user.
        assertEquals(null, sharedIntent(open(), R.id.sharelayout).getPackage());
    }

    @Test
    public void appSharesAreAimedAtTheirAppAndTheInstallCheckSeesOnlyInstalledApps() throws Exception {
        FullScreen_activity activity = open();
        // Each app button aims the same kind of share intent at one fixed package through
        // setPackage.
        assertEquals("com.whatsapp", sharedIntent(activity, R.id.share_whatsapp).getPackage());
        assertEquals("com.facebook.katana", sharedIntent(activity, R.id.share_facebook).getPackage());
        assertEquals("com.instagram.android", sharedIntent(activity, R.id.share_instagram).getPackage());

        // isPackageInstalled asks the package manager, so it turns true only after the shadow
        // registers the package.
        assertFalse(activity.isPackageInstalled("com.whatsapp"));
        PackageInfo info = new PackageInfo();
        info.packageName = "com.whatsapp";
        shadowOf(activity.getPackageManager()).installPackage(info);
        assertTrue(activity.isPackageInstalled("com.whatsapp"));
    }
}
