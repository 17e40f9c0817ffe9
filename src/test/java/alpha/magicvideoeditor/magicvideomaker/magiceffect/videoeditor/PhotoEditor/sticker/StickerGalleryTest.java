/*
 * Checks the collage sticker gallery end to end: opening it, placing a sticker, dragging, scaling
 * and deleting it, switching categories, and closing it with the back button. openCollage fills
 * MediaStoreFake with two 200x200 images and starts CollageActi on their ids. TextStickerTest
 * reuses it. Every test starts from openGallery, which opens the gallery through the sticker tool
 * button and keeps the fragment it finds by tag. touch feeds single raw events straight to a view,
 * so drags are spelled out as DOWN, MOVE, UP.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.activity.MediaStoreFake;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.collagem.CollageActi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

@RunWith(RobolectricTestRunner.class)
public class StickerGalleryTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    CollageActi activity;
    FrameLayout container;

    /**
     * Static so that other tests can open the same two-photo collage. The id array and the
     * orientation array must be the same length, one entry per photo.
     */
    static CollageActi openCollage(File dir) throws Exception {
        MediaStoreFake.install();
        long[] ids = {MediaStoreFake.add(dir, "g.png", Color.GREEN, 200, 200, 0),
                MediaStoreFake.add(dir, "b.png", Color.BLUE, 200, 200, 0)};
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageActi.class)
                .putExtra("photo_id_list", ids).putExtra("photo_orientation_list", new int[]{0, 0});
        CollageActi activity = Robolectric.buildActivity(CollageActi.class, intent).setup().get();
        // Runs work posted during setup so the collage is laid out before the caller reads its
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
    ClgStickerGalleryFragment fragment;

    @Before
    public void openGallery() throws Exception {
        activity = openCollage(tmp.getRoot());
        container = activity.container;
        activity.findViewById(R.id.sticker_tool).performClick();
        // The click only schedules the fragment transaction; idling commits it so
        // findFragmentByTag can see the fragment.
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (ClgStickerGalleryFragment) activity.getSupportFragmentManager().findFragmentByTag("myStickerFragmentTag");
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with no meta state. The event goes to the given
        // view and not through the window, so the view's own touch handling decides the outcome.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void tapAddsStickerThatMovesScalesAndDeletes() {
        // The gallery lists 17 categories and starts with 3 stickers in the category shown first.
        assertEquals(17, fragment.categoryNames.size());
        assertEquals(3, fragment.stickerPaths.size());
        // Rewrites the first path's trailing "_<digit>.png" to "_2.png" and finds that path in the
        // list. For example, ".../x_1.png" becomes ".../x_2.png", the second sticker. indexOf
        // gives -1 if no such file is listed.
        int square = fragment.stickerPaths.indexOf(fragment.stickerPaths.get(0).replaceAll("_\\d.png$", "_2.png"));
        fragment.stickerGrid.performItemClick(null, square, square);
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing a sticker hides the gallery rather than removing it.
        assertTrue(fragment.isHidden());
        // Children 0 and 1 are already in the container, so the new sticker is the third child.
        StickerView sticker = (StickerView) container.getChildAt(2);
        // corners() gives x,y pairs. c[0],c[1] is the top-left corner and c[4],c[5] the opposite
        // one, as the width check below relies on.
        float[] c = sticker.corners();
        int w = sticker.bitmap.getWidth();
        // A new sticker is centred horizontally. With a 1000 px container and a 200 px bitmap,
        // left is 400.
        float left = (container.getWidth() - w) / 2f;
        assertEquals(left, c[0], 0.5f);

        Bitmap saved = BitmapFactory.decodeFile(activity.saveCollage().getPath());
        int color = sticker.bitmap.getPixel(0, 0);
        // Samples the saved file just inside the sticker's top-left and bottom-right corners and
        // compares each sample with the sticker bitmap's own top-left pixel. The tolerance of 12
        // per channel absorbs encoding loss.
        for (int pixel : new int[]{saved.getPixel((int) c[0] + 1, (int) c[1] + 1), saved.getPixel((int) c[4] - 2, (int) c[5] - 2)}) {
            assertEquals(Color.red(color), Color.red(pixel), 12);
            assertEquals(Color.green(color), Color.green(pixel), 12);
            assertEquals(Color.blue(color), Color.blue(pixel), 12);
        }

        // The centre uses w for the height as well, so this assumes a square sticker.
        float mid = left + w / 2f, top = c[1] + w / 2f;
        touch(container, MotionEvent.ACTION_DOWN, mid, top);
        touch(container, MotionEvent.ACTION_MOVE, mid + 50, top + 20);
        touch(container, MotionEvent.ACTION_UP, mid + 50, top + 20);
        // A drag from inside the sticker moves it by the same offset: 50 px right gives left + 50.
        assertEquals(left + 50, sticker.corners()[0], 0.5f);

        c = sticker.corners();
        // Dragging the bottom-right corner outward by half a width in each direction must double
        // the width. That only holds if scaling pivots on the centre, where the corner's distance
        // from the centre grows from w/2 to w.
        touch(container, MotionEvent.ACTION_DOWN, c[4], c[5]);
        touch(container, MotionEvent.ACTION_MOVE, c[4] + w / 2f, c[5] + w / 2f);
        touch(container, MotionEvent.ACTION_UP, c[4] + w / 2f, c[5] + w / 2f);
        c = sticker.corners();
        assertEquals(2 * w, c[4] - c[0], 1);

        // A tap well outside the sticker must not delete it.
        touch(container, MotionEvent.ACTION_DOWN, 5, 5);
        assertEquals(3, container.getChildCount());
        // A tap on the top-left corner of the scaled sticker deletes it, leaving only the two
        // original children.
        touch(container, MotionEvent.ACTION_DOWN, c[0], c[1]);
        assertEquals(2, container.getChildCount());
    }

    @Test
    public void categoryTapShowsItsStickersAndMissingFolderNone() {
        RecyclerView drawer = fragment.categoryRecycler;
        // measure(0, 0) is an unspecified measure spec. Laying out at 2000x100 before and after
        // the scroll makes the recycler bind a holder for the target position.
        drawer.measure(0, 0);
        drawer.layout(0, 0, 2000, 100);
        int cat = fragment.categoryNames.indexOf("cat");
        drawer.scrollToPosition(cat);
        drawer.layout(0, 0, 2000, 100);
        drawer.findViewHolderForAdapterPosition(cat).itemView.findViewById(R.id.txt_catname).performClick();
        assertEquals("cat", fragment.category);
        // The second condition covers the first, so any sticker from the cat folder passes.
        assertTrue(fragment.stickerPaths.get(0).endsWith("/Sticker/cat/cat_1.png")
                || fragment.stickerPaths.get(0).contains("/Sticker/cat/"));
        assertEquals(3, fragment.stickerGridAdapter.getCount());

        // A category with no sticker folder yields an empty grid instead of an error.
        fragment.loadStickers("Nothing");
        assertEquals(0, fragment.stickerGridAdapter.getCount());
    }

    @Test
    public void backHidesTheGallery() {
        fragment.getView().findViewById(R.id.sticker_gallery_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.isHidden());
        // Back hides the gallery but leaves it in the fragment manager, so it can be shown again.
        assertFalse(fragment.isRemoving());
    }
}
