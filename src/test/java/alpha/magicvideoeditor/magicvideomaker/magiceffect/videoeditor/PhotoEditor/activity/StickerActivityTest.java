/*
 * Checks StickerActivity's sticker grid by controlling where its AsyncTask work runs. The first
 * test runs tasks inline on the calling thread, opens the glasses tab and taps a sticker,
 * expecting the activity to finish with that sticker's asset path. The second test holds the load
 * task back until the grid is on screen, then runs it on a separate thread and checks that the
 * late results reach the grid.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

@RunWith(RobolectricTestRunner.class)
public class StickerActivityTest {
    @Test
    public void tabShowsItsStickersAndATapReturnsThePick() {
        // Running tasks inline means the load finishes inside the click, so after idling the
        // adapter already holds its three glasses stickers.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        StickerActivity activity = Robolectric.buildActivity(StickerActivity.class).setup().get();
        activity.findViewById(R.id.glass_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.adapter.getItemCount());
        // The list has no window to lay it out, so measuring it and laying it out at 300x300 is
        // what creates its child views.
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 300, 300);
        activity.recyclerView.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("file:///android_asset/" + activity.glassList.get(0),
                shadowOf(activity).getResultIntent().getStringExtra("path"));
        assertTrue(activity.glassList.get(0).startsWith("stickers/glasses/"));
    }

    @Test
    public void stickersLoadedAfterTheGridIsShownAppearInIt() throws Exception {
        List<Runnable> tasks = new ArrayList<>();
        // Collecting tasks instead of running them keeps the load pending, so the grid starts with
        // no children.
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        StickerActivity activity = Robolectric.buildActivity(StickerActivity.class).setup().get();
        assertEquals(0, activity.recyclerView.getChildCount());
        // Running the task on a new thread imitates a background load; join waits for it, and
        // idling then delivers its posted result on the main thread.
        Thread loader = new Thread(tasks.get(0));
        loader.start();
        loader.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.recyclerView.getChildCount() > 0);
        assertEquals(activity.birthdayList.size(), activity.recyclerView.getAdapter().getItemCount());
    }
}
