/*
 * Robolectric tests for the home screen: which screen each button opens and with what request
 * code, how storage permission and the shared interstitial gate those launches, how picked media
 * URIs reach the arrange screen, and the exit dialog on back. home() prepares permissions and ad
 * state before it builds the activity, and tap() clicks one button and returns only the launch
 * that click caused. A static ad-failure flag is set per test and reset afterwards.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.App.GlobalClass;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.MyCreation.MyCreationActivity;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.activity.GalleryActivity;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.picedit.features.picker.PePhotoPickerActivity;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AdStandIn;
import unnamed.LoadingDialog;

@RunWith(RobolectricTestRunner.class)
public class ps_StartActivityTest {
    private final GlobalClass app = (GlobalClass) RuntimeEnvironment.getApplication();

    @After
    public void loadsSucceedAgain() {
        AdStandIn.failLoads = false;
    }

    private ps_StartActivity home(boolean withAd, String... granted) {
        // Only the listed permissions are granted; with none listed, the screen has to ask for
        // storage.
        shadowOf(app).grantPermissions(granted);
        // failLoads is set before the idle, so the ad load that the idle finishes already succeeds
        // or fails as requested.
        AdStandIn.failLoads = !withAd;
        shadowOf(Looper.getMainLooper()).idle();
        if (!withAd) {
            // Also drops an ad loaded by earlier work, so no interstitial comes before the launch.
            app.interstitialAd = null;
        }
        return Robolectric.buildActivity(ps_StartActivity.class).setup().get();
    }

    private static ShadowActivity.IntentForResult tap(ps_StartActivity home, int button) {
        // Clearing the queue first makes the returned intent the one this click started, not a
        // leftover.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivityForResult();
    }

    private static String opened(ShadowActivity.IntentForResult started) {
        return started.intent.getComponent().getClassName();
    }

    @Test
    public void eachButtonOpensItsScreen() {
        ps_StartActivity home = home(false, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        ShadowActivity.IntentForResult picker = tap(home, R.id.ivVideoMaker);
        assertEquals(MatisseActivity.class.getName(), opened(picker));
        // These request codes are the ones the screen passes when it starts each picker.
        assertEquals(3, picker.requestCode);
        ShadowActivity.IntentForResult editor = tap(home, R.id.ivImageEditor);
        assertEquals(PePhotoPickerActivity.class.getName(), opened(editor));
        assertEquals(233, editor.requestCode);
        // The photo editor's picker is limited to one photo.
        assertEquals(1, editor.intent.getIntExtra("MAX_COUNT", 0));
        assertEquals(GalleryActivity.class.getName(), opened(tap(home, R.id.ivCollage)));
        assertEquals(MyCreationActivity.class.getName(), opened(tap(home, R.id.ivMyAlbum)));
        assertEquals(AppSetting_act.class.getName(), opened(tap(home, R.id.imgsetting)));
    }

    @Test
    public void aLoadedInterstitialIsShownFirstAndReplaced() {
        ps_StartActivity home = home(true, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        Object shown = app.interstitialAd;
        assertNotNull(shown);
        assertEquals(GalleryActivity.class.getName(), opened(tap(home, R.id.ivCollage)));
        assertNotNull(app.interstitialAd);
        // After the ad is shown, the application holds a newly loaded instance, which the next tap
        // shows and replaces in turn.
        assertFalse(shown == app.interstitialAd);
        shown = app.interstitialAd;
        assertEquals(PePhotoPickerActivity.class.getName(), opened(tap(home, R.id.ivImageEditor)));
        assertFalse(shown == app.interstitialAd);
    }

    @Test
    public void withoutStoragePermissionThePickersAskForItInstead() {
        ps_StartActivity home = home(false);
        // Code 1 comes from the request made as the screen opens; the pickers then ask with 2 and
        // 2000 instead of starting anything.
        assertEquals(1, shadowOf(home).getLastRequestedPermission().requestCode);
        tap(home, R.id.ivImageEditor);
        assertEquals(2, shadowOf(home).getLastRequestedPermission().requestCode);
        tap(home, R.id.ivCollage);
        assertEquals(2000, shadowOf(home).getLastRequestedPermission().requestCode);
        assertNull(shadowOf(home).getNextStartedActivityForResult());
    }

    @Test
    public void pickedImagesGoToArrangeInTheirOrder() {
        ps_StartActivity home = home(false, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        ShadowActivity.IntentForResult picker = tap(home, R.id.ivVideoMaker);
        // The picker returns the media store's URIs, which stand for the images' files.
        ArrayList<Uri> picked = new ArrayList<>();
        for (String name : new String[]{"b.jpg", "a.jpg"}) {
            ContentValues record = new ContentValues();
            record.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            picked.add(home.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, record));
        }
        // The picker's result goes back under the request the tap started.
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra_result_selection", picked));
        Intent arrange = shadowOf(home).getNextStartedActivity();
        assertEquals(ps_ArrangeActivity.class.getName(), arrange.getComponent().getClassName());
        // Paths keep the order in which they were picked, b before a.
        ArrayList<?> paths = (ArrayList<?>) arrange.getBundleExtra("BUNDLE").getSerializable("ARRAYLIST");
        assertEquals(2, paths.size());
        // The store files each image under its display name.
        assertTrue(new File((String) paths.get(0)).getName().startsWith("b-"));
        assertTrue(new File((String) paths.get(1)).getName().startsWith("a-"));
    }

    @Test
    public void thePickerAppliesOnlyOnceAPhotoIsTicked() {
        ps_StartActivity home = home(false, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        ContentValues record = new ContentValues();
        record.put(MediaStore.MediaColumns.DISPLAY_NAME, "a.jpg");
        record.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        Uri photo = home.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, record);
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, tap(home, R.id.ivVideoMaker).intent).setup().get();
        // The picker layout is read by position: child 1 of the root is the photo grid and child 2
        // is the apply button.
        ViewGroup screen = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        View apply = screen.getChildAt(2);
        assertFalse(apply.isEnabled());
        ((GridView) screen.getChildAt(1)).performItemClick(null, 0, 0);
        // checkedPerformClick fails unless the view is enabled, so it also shows that ticking
        // enabled the button.
        shadowOf(apply).checkedPerformClick();
        assertEquals(Collections.singletonList(photo),
                shadowOf(picker).getResultIntent().getParcelableArrayListExtra("extra_result_selection"));
    }

    @Test
    public void startUnpacksThePatternsAndShowsTheNativeAd() {
        ps_StartActivity home = home(true, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        shadowOf(Looper.getMainLooper()).idle();
        // The files dir holds an unpacked pattern3 image once start-up work has run.
        assertTrue(new File(home.getFilesDir(), "pattern3/pattern3.png").isFile());
        assertEquals(View.VISIBLE, home.findViewById(R.id.reladview).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.shimmer_view_container).getVisibility());
    }

    @Test
    public void backTwiceOpensTheExitDialogUntilTheAppIsDeclinedEvenAfterLater() {
        ps_StartActivity home = home(false, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        // The first back only arms the exit prompt; no dialog appears.
        home.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        // Each round: back shows the exit dialog, the choice is tapped, and a fresh home screen is
        // built and given one back. "Later" lets the dialog return on the next round; after "No"
        // it does not come back, even in a new activity.
        for (int choice : new int[]{R.id.btnLater, R.id.btnNo}) {
            home.onBackPressed();
            Dialog exit = ShadowDialog.getLatestDialog();
            assertTrue(exit instanceof LoadingDialog && exit.isShowing());
            exit.findViewById(choice).performClick();
            home = home(false, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
            home.onBackPressed();
        }
        // After "No", the second back finishes the screen and no dialog is showing.
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
