/*
 * Drives MyCreationActivity under Robolectric against files created in the shadow external
 * storage. It checks that the video and frame tabs list saved items newest first, that each tab
 * shows its own empty view when there is nothing to list, and that a tapped row opens the player
 * or the full-screen viewer. The static helpers build each fixture: file makes an empty, dated
 * file; video adds retriever metadata to one; open starts the activity and runs 600 ms of
 * main-looper work; tapRow binds and clicks one row and returns the intent it started. Tests
 * create their videos before open, because the video list is already filled when open returns.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.MyCreation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.util.Arrays;
import java.time.Duration;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.App.GlobalClass;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.activity.MediaStoreFake;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.collagem.CollageActi;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity.ps_VideoViewActivity;
import unnamed.LoadingDialogUtil;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {
    /**
     * Robolectric's native graphics look up the NIO buffer classes on the first thread that needs
     * them; on one of Glide's threads that lookup fails and aborts the JVM, so the test's thread
     * goes first.
     */
    @Before
    public void loadNativeGraphics() {
        // A 1x1 ARGB_8888 bitmap holds exactly 4 bytes, so the 4-byte buffer is just large enough
        // for the copy.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
    }

    /**
     * Creates an empty file at folder/name under external storage, making any missing parent
     * folders. It then sets the modification time, which is what the newest-first order is based
     * on. If the file already exists, it is kept and only re-dated.
     */
    static File file(String folder, String name, long modified) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), folder + "/" + name);
        file.getParentFile().mkdirs();
        file.createNewFile();
        file.setLastModified(modified);
        return file;
    }

    /**
     * Places the file in the folder the video tab lists and registers retriever metadata for its
     * path under keys 19 and 18. The first test shows that an .mp4 without this metadata is left
     * out of the list.
     */
    static File video(String name, long modified) throws Exception {
        File file = file("Movies/MagicVideoEditor/Videos", name, modified);
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), 19, "720");
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), 18, "720");
        return file;
    }

    /**
     * Runs create, start and resume, then moves the paused main looper forward 600 ms so that
     * posted and delayed work from start-up finishes before any assertion. Tests idle for the same
     * 600 ms after each tab switch.
     */
    static MyCreationActivity open() {
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return activity;
    }

    /** Binds the list's row at position as the RecyclerView would and taps it. */
    static Intent tapRow(MyCreationActivity activity, RecyclerView list, int position, String name) {
        // Creating and binding a holder through the adapter means the list never has to be
        // measured or laid out. View type 0 is the only type these tests request.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        // The row's name is checked before the click, so a tap on the wrong row fails here rather
        // than later as a confusing intent mismatch.
        assertEquals(name, ((TextView) holder.itemView.findViewById(R.id.tv_name)).getText().toString());
        holder.itemView.performClick();
        // Returns the next intent recorded by the activity's shadow, or null if the tap started
        // nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void videoTabListsVideosNewestFirstAndPlaysATappedOne() throws Exception {
        // The times run old.mp4, new.3gp, notes.txt, unreadable.mp4 from oldest to newest. The two
        // newest files have no retriever metadata, so the newest row the tab can show is new.3gp
        // at 2,000,000.
        video("old.mp4", 1_000_000L);
        File newest = video("new.3gp", 2_000_000L);
        file("Movies/MagicVideoEditor/Videos", "notes.txt", 3_000_000L);
        file("Movies/MagicVideoEditor/Videos", "unreadable.mp4", 4_000_000L);
        MyCreationActivity activity = open();

        // Only the two files made by video are counted, out of the four in the folder.
        assertEquals(2, activity.videoRecyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.noDataAnimation2.getVisibility());
        assertFalse(LoadingDialogUtil.dialog.isShowing());
        // onCreate loads the videos twice; the first dialog is closed too.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
        // Row 0 is the newest listed file, so its path extra must be new.3gp's absolute path.
        Intent play = tapRow(activity, activity.videoRecyclerView, 0, "new.3gp");
        assertEquals(ps_VideoViewActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(newest.getAbsolutePath(), play.getStringExtra("path"));
    }

    @Test
    public void deletingTheLastVideoInThePlayerEmptiesTheVideoTab() throws Exception {
        video("only.mp4", 1_000_000L);
        MyCreationActivity activity = open();
        // A child count of 1 also shows that the list was laid out by the time open returned.
        assertEquals(1, activity.videoRecyclerView.getChildCount());
        // The player is built from the exact intent that the row tap produced, so it receives the
        // same path extra.
        ps_VideoViewActivity player = Robolectric.buildActivity(ps_VideoViewActivity.class,
                tapRow(activity, activity.videoRecyclerView, 0, "only.mp4")).setup().get();
        player.deleteButton.performClick();
        // Delete asks for confirmation in a dialog; clicking its tvYes view confirms the deletion.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();

        // Selecting the video tab again reloads the folder, which is now empty, so the empty view
        // becomes visible.
        activity.videoTab.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, activity.noDataAnimation2.getVisibility());
        // Scrolling makes the list refresh its children, so a count of zero shows that the deleted
        // row is no longer displayed.
        activity.videoRecyclerView.scrollBy(0, 50);
        assertEquals(0, activity.videoRecyclerView.getChildCount());
    }

    @Test
    public void framesTabListsSavedCollagesNewestFirstAndShowsATappedOne() throws Exception {
        MediaStoreFake.install();
        // One 40x40 red photo in the fake media store gives the collage screen something to load
        // by id.
        long photo = MediaStoreFake.add(new File(Environment.getExternalStorageDirectory(), "DCIM"), "r.png", Color.RED, 40, 40, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageActi.class)
                .putExtra("photo_id_list", new long[]{photo}).putExtra("photo_orientation_list", new int[]{0});
        CollageActi collage = Robolectric.buildActivity(CollageActi.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The two saves, separated by a short pause, produce two files in picturesPath.
        collage.findViewById(R.id.txt_save).performClick();
        Thread.sleep(5);
        collage.findViewById(R.id.txt_save).performClick();
        String[] saved = new File(GlobalClass.picturesPath).list();
        // After sorting, saved[1] is the file the test expects to head the newest-first frame
        // list.
        Arrays.sort(saved);
        MyCreationActivity activity = open();
        activity.frameTab.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        assertEquals(View.VISIBLE, activity.frameRecyclerView.getVisibility());
        assertEquals(View.GONE, activity.videoRecyclerView.getVisibility());
        assertEquals(2, activity.frameRecyclerView.getAdapter().getItemCount());
        assertFalse(LoadingDialogUtil.dialog.isShowing());
        for (int position = 0; position < 2; position++) {
            ImageView thumb = activity.frameRecyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_thumb);
            // Thumbnails arrive asynchronously, so each row is polled up to 250 times at 20 ms
            // intervals, about 5 s in total. The main looper is idled on each pass so the loaded
            // image can be posted to the view.
            for (int i = 0; i < 250 && thumb.getDrawable() == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(thumb.getDrawable());
        }
        Intent show = tapRow(activity, activity.frameRecyclerView, 0, "Saved Stories: 1");
        assertEquals(FullScreen_activity.class.getName(), show.getComponent().getClassName());
        // The first row, labelled "Saved Stories: 1", must open saved[1] in FullScreen_activity.
        assertEquals(new File(GlobalClass.picturesPath, saved[1]).getAbsolutePath(), show.getStringExtra("path"));
    }

    @Test
    public void emptyOrMissingFoldersShowEachTabsEmptyView() {
        // Nothing is created first, so both the video folder and Pictures/PhotoEditor are missing.
        MyCreationActivity activity = open();
        assertEquals(View.VISIBLE, activity.noDataAnimation2.getVisibility());
        // When there are no videos, no adapter is set at all, rather than an empty one.
        assertNull(activity.videoRecyclerView.getAdapter());
        // Opening the activity does not create the frames folder.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Pictures/PhotoEditor").exists());

        activity.frameTab.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Switching tabs hides the other tab's empty view, so only the active tab's empty view is
        // visible; switching back reverses this.
        assertEquals(View.VISIBLE, activity.noDataAnimation3.getVisibility());
        assertEquals(View.GONE, activity.noDataAnimation2.getVisibility());
        assertNull(activity.frameRecyclerView.getAdapter());

        activity.videoTab.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.GONE, activity.noDataAnimation3.getVisibility());
        assertEquals(View.VISIBLE, activity.noDataAnimation2.getVisibility());
    }
}
