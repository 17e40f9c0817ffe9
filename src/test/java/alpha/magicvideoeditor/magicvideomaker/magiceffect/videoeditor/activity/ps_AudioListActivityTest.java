/*
 * Checks the music picker: listing tracks from the media store, preview play and stop, cutting a
 * range with the range seek bar, and returning the trimmed track to ps_EditorActivity.
 * MediaProvider is registered under "media", the MediaStore authority, and answers every query
 * with the static tracks cursor. Each test fills that cursor before the activity loads it. Setup
 * runs AsyncTask work inline, so loading finishes synchronously. It also gives every media source
 * a 30 s duration with no preparation delay, so preview and seeking work without real files.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.EditorSettings;

@RunWith(RobolectricTestRunner.class)
public class ps_AudioListActivityTest {
    /**
     * Rebuilt empty before each test with the columns the picker reads. Rows added in a test are
     * what the list shows.
     */
    static MatrixCursor tracks;

    /** The device's music library. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores the URI, projection, selection and order, so filtering and sorting are left
            // to the activity.
            return tracks;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // Executes AsyncTask work on the calling thread. The teardown restores the default, so
        // later tests are not affected.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        tracks = new MatrixCursor(new String[]{"duration", "_data", "_display_name", "album", "album_id"});
    }

    @After
    public void reset() {
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void pickedAndTrimmedTrackBecomesTheEditorsMusic() throws Exception {
        // Three tracks of 0.5 s, 95.8 s and 420 s. Only one is listed below, the 95.8 s song.
        tracks.addRow(new Object[]{500, "/short.mp3", "short.mp3", "A", 1});
        tracks.addRow(new Object[]{95800, "/song.mp3", "song.mp3", "A", 2});
        tracks.addRow(new Object[]{420000, "/long.mp3", "long.mp3", "A", 3});
        // Set before the editor is built, since the editor reads this static value.
        EditorSettings.frameCount = 20;
        ps_EditorActivity editor = Robolectric.buildActivity(ps_EditorActivity.class, ps_EditorActivityTest.editorIntent(
                ps_EditorActivityTest.photo("a.png", 100, 100, Color.RED), ps_EditorActivityTest.photo("b.png", 100, 100, Color.BLUE)))
                .setup().get();
        editor.findViewById(R.id.tv_music).performClick();
        // The music button starts the picker for a result. Its intent is reused to build the
        // picker, just as the real launch would.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;

        ps_AudioListActivity list = Robolectric.buildActivity(ps_AudioListActivity.class, pick).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.audioAdapter.getItemCount());
        list.audioRecyclerView.measure(0, 0);
        list.audioRecyclerView.layout(0, 0, 1000, 1000);
        TextView play = list.audioRecyclerView.getChildAt(0).findViewById(R.id.tv_audio_play);
        play.performClick();
        assertTrue(list.mediaPlayer.isPlaying());
        // A second tap on the playing row stops playback, resets playingPosition to -1 and
        // restores the Play label.
        play.performClick();
        assertEquals(-1, list.playingPosition);
        assertEquals("Play", play.getText().toString());
        // Tapping the row itself opens the cut fragment and starts playback.
        list.audioRecyclerView.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.mediaPlayer.isPlaying());
        // The end label shows the full length truncated to seconds: 95800 ms becomes 95 s, shown
        // as 01:35.
        assertEquals("01:35", list.cutFragment.tvAudioEnd.getText().toString());
        assertEquals("00:01", list.cutFragment.tvCutEnd.getText().toString());
        // 10 px a second: the thumbs (0 s and 1 s) both lie under x 15; a drag right takes the end.
        View bar = list.cutFragment.rangeSeekBar;
        // Laid out at a fixed width so touch x positions map to fixed times.
        bar.layout(0, 0, 970, 30);
        drag(bar, 15, 315);
        assertEquals("00:30", list.cutFragment.tvCutEnd.getText().toString());
        drag(bar, 10, 139);
        assertEquals("00:12", list.cutFragment.tvCutStart.getText().toString());
        // Letting a thumb go plays the track from the cut's start.
        shadowOf(Looper.getMainLooper()).idle();
        // Allows 100 ms of slack for playback after the seek.
        assertEquals(12000, list.mediaPlayer.getCurrentPosition(), 100);
        list.cutFragment.btTrim.performClick();

        assertTrue(list.isFinishing());
        // The picker's result is delivered to the editor by hand, the way the system would return
        // it.
        editor.onActivityResult(ps_EditorActivity.REQUEST_MUSIC, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("/song.mp3", editor.audioPath);
        // startTime is kept in whole seconds, matching the 12 s cut start.
        assertEquals(12, editor.startTime);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12000, editor.mediaPlayer.getCurrentPosition(), 100);
    }

    /**
     * All three events use time 0 and y 0. Only the x positions matter to the bar.
     */
    private static void drag(View bar, float fromX, float toX) {
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 0, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, 0, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, 0, 0));
    }

    @Test
    public void emptyLibraryShowsTheNoAudioView() {
        // With the cursor left empty, the picker shows its no-audio view and hides the list.
        ps_AudioListActivity list = Robolectric.buildActivity(ps_AudioListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, list.noAudioView.getVisibility());
        assertEquals(View.GONE, list.audioRecyclerView.getVisibility());
    }
}
