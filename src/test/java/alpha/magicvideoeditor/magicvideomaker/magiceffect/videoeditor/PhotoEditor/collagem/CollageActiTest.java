/*
 * Tests CollageActi, which lays the chosen photos out on a canvas, using three MediaStoreFake
 * images: a 400x200 red one with orientation 90, and 200x200 green and blue ones. open sends ids
 * and orientations as the same intent extras the gallery uses, builds the activity and idles the
 * main looper so loading finishes. Tests then inspect the image views, their layout params and the
 * file saved in GlobalClass.picturesPath. colorAt samples the centre of a cell so that a saved
 * pixel can be matched to the photo placed there.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.collagem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.App.GlobalClass;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.activity.MediaStoreFake;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
public class CollageActiTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Ids of the red, green and blue photos, in that order.
     */
    private long[] ids;

    @Before
    public void photos() throws Exception {
        MediaStoreFake.install();
        File dir = tmp.getRoot();
        ids = new long[]{MediaStoreFake.add(dir, "r.png", Color.RED, 400, 200, 90),
                MediaStoreFake.add(dir, "g.png", Color.GREEN, 200, 200, 0),
                MediaStoreFake.add(dir, "b.png", Color.BLUE, 200, 200, 0)};
    }

    private CollageActi open(long[] photoIds, int[] orientations) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageActi.class)
                .putExtra("photo_id_list", photoIds).putExtra("photo_orientation_list", orientations);
        CollageActi activity = Robolectric.buildActivity(CollageActi.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static int colorAt(Bitmap bitmap, FrameLayout.LayoutParams cell) {
        // For a cell at left 0 and top 100, sized 200x100, this reads pixel (100, 150).
        return bitmap.getPixel(cell.leftMargin + cell.width / 2, cell.topMargin + cell.height / 2);
    }

    @Test
    public void photosFillTheCanvasTurnedAndOneIsSelected() {
        CollageActi activity = open(ids, new int[]{90, 0, 0});
        assertEquals(3, activity.container.getChildCount());
        Bitmap red = ((BitmapDrawable) activity.photoViews.get(0).getDrawable()).getBitmap();
        // The 400x200 red photo turned by 90 becomes 200x400, so its height is twice its width.
        assertEquals(red.getWidth() * 2, red.getHeight());
        assertEquals(Color.RED, red.getPixel(0, 0));
        int side = activity.container.getWidth();
        FrameLayout.LayoutParams last = (FrameLayout.LayoutParams) activity.photoViews.get(2).getLayoutParams();
        // The third cell spans the full width and starts halfway down; for a 600-wide container
        // that means width 600 and top margin 300.
        assertEquals(side, last.width);
        assertEquals(side / 2, last.topMargin);
        // The first photo starts out selected, and a tap on another cell moves the selection to
        // it.
        assertEquals(0, activity.selectedIndex);
        activity.photoViews.get(2).performClick();
        assertEquals(2, activity.selectedIndex);
    }

    @Test
    public void anUnreadablePhotoLeavesItsCellEmpty() {
        // Id 99 was never added, so its image cannot be opened. Its cell still exists, but its
        // drawable holds no bitmap.
        CollageActi activity = open(new long[]{ids[1], 99}, new int[]{0, 0});
        assertNotNull(((BitmapDrawable) activity.photoViews.get(0).getDrawable()).getBitmap());
        assertNull(((BitmapDrawable) activity.photoViews.get(1).getDrawable()).getBitmap());
        assertEquals(2, activity.container.getChildCount());
        // Its empty cell opens no effect panel.
        activity.photoViews.get(1).performClick();
        activity.findViewById(R.id.effect_tool).performClick();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("effects"));
    }

    @Test
    public void saveWritesTheCanvasIntoPictures() throws Exception {
        CollageActi activity = open(ids, new int[]{90, 0, 0});
        activity.findViewById(R.id.txt_save).performClick();
        File[] saved = new File(GlobalClass.picturesPath).listFiles();
        // A single save produces exactly one file in picturesPath.
        assertEquals(1, saved.length);
        Bitmap collage = BitmapFactory.decodeStream(new FileInputStream(saved[0]));
        // The saved image is exactly as wide as the container, so the cells' layout params map
        // straight onto its pixels.
        assertEquals(activity.container.getWidth(), collage.getWidth());
        int[] expected = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < 3; i++) {
            int pixel = colorAt(collage, (FrameLayout.LayoutParams) activity.photoViews.get(i).getLayoutParams());
            // Each channel may differ by up to 8, which allows for small changes from scaling and
            // saving.
            assertEquals(Color.red(expected[i]), Color.red(pixel), 8);
            assertEquals(Color.green(expected[i]), Color.green(pixel), 8);
            assertEquals(Color.blue(expected[i]), Color.blue(pixel), 8);
        }
    }
}
