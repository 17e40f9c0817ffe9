package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;
import unnamed.StickerEditorState;
import unnamed.StickerGalleryHost;

@RunWith(RobolectricTestRunner.class)
public class StickerGalleryTest {
    AppCompatActivity activity;
    FrameLayout container;
    ClgStickerGalleryFragment fragment;

    @Before
    public void openGallery() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        fragment = new ClgStickerGalleryFragment();
        fragment.host = new StickerGalleryHost(new StickerEditorState(), activity, container);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, "myStickerFragmentTag").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void tapAddsStickerThatMovesScalesAndDeletes() {
        assertEquals(17, fragment.categoryNames.size());
        assertEquals(3, fragment.stickerPaths.size());
        fragment.stickerGrid.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.isHidden());
        StickerView sticker = (StickerView) container.getChildAt(0);
        float[] c = sticker.corners();
        int w = sticker.bitmap.getWidth();
        float left = (container.getWidth() - w) / 2f;
        assertEquals(left, c[0], 0.5f);

        float mid = left + w / 2f, top = c[1] + w / 2f;
        touch(container, MotionEvent.ACTION_DOWN, mid, top);
        touch(container, MotionEvent.ACTION_MOVE, mid + 50, top + 20);
        touch(container, MotionEvent.ACTION_UP, mid + 50, top + 20);
        assertEquals(left + 50, sticker.corners()[0], 0.5f);

        c = sticker.corners();
        touch(container, MotionEvent.ACTION_DOWN, c[4], c[5]);
        touch(container, MotionEvent.ACTION_MOVE, c[4] + w / 2f, c[5] + w / 2f);
        touch(container, MotionEvent.ACTION_UP, c[4] + w / 2f, c[5] + w / 2f);
        c = sticker.corners();
        assertEquals(2 * w, c[4] - c[0], 1);

        touch(container, MotionEvent.ACTION_DOWN, 5, 5);
        assertEquals(1, container.getChildCount());
        touch(container, MotionEvent.ACTION_DOWN, c[0], c[1]);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void categoryTapShowsItsStickersAndMissingFolderNone() {
        RecyclerView drawer = fragment.categoryRecycler;
        drawer.measure(0, 0);
        drawer.layout(0, 0, 2000, 100);
        int cat = fragment.categoryNames.indexOf("cat");
        drawer.scrollToPosition(cat);
        drawer.layout(0, 0, 2000, 100);
        drawer.findViewHolderForAdapterPosition(cat).itemView.findViewById(R.id.txt_catname).performClick();
        assertEquals("cat", fragment.category);
        assertTrue(fragment.stickerPaths.get(0).endsWith("/Sticker/cat/cat_1.png")
                || fragment.stickerPaths.get(0).contains("/Sticker/cat/"));
        assertEquals(3, fragment.stickerGridAdapter.getCount());

        fragment.loadStickers("Nothing");
        assertEquals(0, fragment.stickerGridAdapter.getCount());
    }

    @Test
    public void backHidesTheGallery() {
        fragment.getView().findViewById(R.id.sticker_gallery_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.isHidden());
        assertFalse(fragment.isRemoving());
    }
}
