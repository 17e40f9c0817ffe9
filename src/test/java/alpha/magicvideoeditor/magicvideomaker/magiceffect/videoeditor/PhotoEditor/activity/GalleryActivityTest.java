/*
 * Tests the photo picker GalleryActivity against MediaStoreFake rows. Photos are grouped into
 * folders by directory; tapping an image adds its id and orientation to selection lists shown in a
 * strip; and Next starts CollageActi only when between two and fifteen photos are picked. The
 * @Before method installs three Camera photos and one Screens photo, waits for the folder list,
 * then opens the first folder, so every test starts inside Camera. The folder list, the selection
 * lists and several views are static fields on GalleryActivity, so they are read through the
 * class.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.collagem.CollageActi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    /**
     * TemporaryFolder gives each test a fresh root directory and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ActivityController<GalleryActivity> controller;
    private GalleryActivity activity;
    /**
     * These are ids from MediaStoreFake.add, which numbers rows from 1 in the order they are
     * added. That gives red 1, green 2 and blue 4, because the Screens photo takes 3.
     */
    private long red, green, blue;

    @Before
    public void openGallery() throws Exception {
        MediaStoreFake.install();
        File camera = new File(tmp.getRoot(), "Camera");
        // Red is 40x20 and carries orientation 90; every other photo has orientation 0.
        red = MediaStoreFake.add(camera, "red.png", Color.RED, 40, 20, 90);
        green = MediaStoreFake.add(camera, "green.png", Color.GREEN, 20, 20, 0);
        MediaStoreFake.add(new File(tmp.getRoot(), "Screens"), "s.png", Color.GRAY, 20, 20, 0);
        blue = MediaStoreFake.add(camera, "blue.png", Color.BLUE, 20, 20, 0);
        controller = Robolectric.buildActivity(GalleryActivity.class).setup();
        activity = controller.get();
        waitForFolders();
        // Folder 0 is Camera, and opening it fills the image grid with its three photos.
        activity.folderAdapter.getView(0, null, activity.folderGrid).performClick();
    }

    private static void waitForFolders() throws InterruptedException {
        // Folders load in the background. This polls up to 500 times at 10 ms intervals, about 5
        // s, idling the main looper so the result can be posted. It returns silently on timeout
        // and leaves the assertions to report the failure.
        for (int i = 0; i < 500 && GalleryActivity.folders.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void tapImage(int position) {
        // Takes the cell view from the adapter and clicks it, so the grid never needs a layout
        // pass.
        activity.imageAdapter.getView(position, null, activity.imageGrid).performClick();
    }

    private RecyclerView.ViewHolder stripItem(int position) {
        RecyclerView strip = GalleryActivity.selectedRecyclerView;
        // Creates and binds a strip row directly, without measuring the strip, and returns the
        // holder so a test can click its image or delete button.
        RecyclerView.ViewHolder holder = GalleryActivity.selectedImageAdapter.onCreateViewHolder(strip, 0);
        GalleryActivity.selectedImageAdapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void foldersGroupPhotosAndTapsSelectThem() {
        assertEquals(2, GalleryActivity.folders.size());
        assertEquals(3, GalleryActivity.folders.get(0).getImageData().size());
        assertEquals(View.VISIBLE, activity.imageGrid.getVisibility());
        assertEquals("Camera", GalleryActivity.headerText.getText().toString());
        // Grid positions 0, 1 and 2 are red, green and blue, and the selection lists keep the
        // order of the taps.
        tapImage(0);
        tapImage(1);
        tapImage(2);
        assertEquals(Arrays.asList(red, green, blue), GalleryActivity.selectedIds);
        // Orientations are stored at the same index as their ids, so red's 90 comes first.
        assertEquals(Arrays.asList(90, 0, 0), GalleryActivity.selectedOrientations);
        assertEquals("(3)", activity.deleteAllText.getText().toString());
        assertEquals(3, GalleryActivity.selectedImageAdapter.getItemCount());
        // Each image keeps a count of how many times it is selected; green, at position 1, now has
        // 1.
        assertEquals(1, GalleryActivity.folders.get(0).getImageData().get(1).getCount());
    }

    @Test
    public void aRotatedGalleryStillShowsItsFolders() throws Exception {
        // recreate destroys the activity and creates a new one, as a rotation does. The new
        // instance's grid must still show both folders.
        activity = controller.recreate().get();
        waitForFolders();
        assertEquals(2, activity.folderGrid.getAdapter().getCount());
        assertEquals(3, GalleryActivity.folders.get(0).getImageData().size());
    }

    @Test
    public void stripDeleteUnselectsAndThePhotoCanBeTakenAgain() {
        tapImage(0);
        tapImage(1);
        tapImage(2);
        ((GalleryActivity.SelectedImageAdapter.SelectedImageHolder) stripItem(1)).deleteButton.performClick();
        // Deleting strip item 1, which is green, removes it from both lists at the same index,
        // resets its count to 0 and updates the counter text.
        assertEquals(Arrays.asList(red, blue), GalleryActivity.selectedIds);
        assertEquals(Arrays.asList(90, 0), GalleryActivity.selectedOrientations);
        assertEquals(0, GalleryActivity.folders.get(0).getImageData().get(1).getCount());
        assertEquals("(2)", activity.deleteAllText.getText().toString());
        // Selecting green again appends it at the end rather than at its old position.
        tapImage(1);
        assertEquals(Arrays.asList(red, blue, green), GalleryActivity.selectedIds);
    }

    @Test
    public void stripPhotoOpensItsFolder() {
        // Position 2 in Camera is blue; back returns to the folder list, and folder 1 is Screens.
        tapImage(2);
        activity.onBackPressed();
        activity.folderAdapter.getView(1, null, activity.folderGrid).performClick();
        ((GalleryActivity.SelectedImageAdapter.SelectedImageHolder) stripItem(0)).image.performClick();
        // Tapping the strip photo switches the grid back to the folder it came from, Camera with
        // three photos.
        assertEquals("Camera", GalleryActivity.headerText.getText().toString());
        assertEquals(3, activity.imageGrid.getAdapter().getCount());
    }

    @Test
    public void nextNeedsTwoPhotosAndTheSixteenthIsRefused() {
        tapImage(0);
        activity.nextText.performClick();
        assertEquals("Select at least 2 photos", ShadowToast.getTextOfLatestToast());
        // With one photo, Next shows a toast and stays visible, and nothing is started even after
        // posted work runs.
        assertEquals(View.VISIBLE, activity.nextText.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // After the one earlier pick, the first 14 of these taps reach 15 selections and the 15th
        // is refused, which shows the same photo can be selected more than once.
        for (int i = 0; i < 15; i++) {
            tapImage(1);
        }
        assertEquals("Max 15 Images", ShadowToast.getTextOfLatestToast());
        assertEquals(15, GalleryActivity.selectedImages.size());
    }

    @Test
    public void nextStartsTheCollageWithThePickedPhotos() {
        tapImage(0);
        tapImage(2);
        activity.nextText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CollageActi.class.getName(), started.getComponent().getClassName());
        // The intent carries ids and orientations as primitive arrays in tap order: red, then
        // blue.
        assertArrayEquals(new long[]{red, blue}, started.getLongArrayExtra("photo_id_list"));
        assertArrayEquals(new int[]{90, 0}, started.getIntArrayExtra("photo_orientation_list"));
    }
}
