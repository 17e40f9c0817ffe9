/*
 * Robolectric tests for the editor screen, which turns a list of photo paths into transition
 * frames, plays music over them and exports an MP4. Photos are written as PNGs by photo() and
 * handed over through editorIntent() or through the arrange screen. Frames are checked in two
 * ways: as decoded frame files from ps_EditorActivity.frameFile, or by reading the exported MP4
 * back with jcodec and sampling pixels through rgbAt(). Background tasks run inline from @Before,
 * so one idle of the main looper is enough for every frame to be ready. One test instead swaps in
 * an executor that drops tasks, to see the screen before any frame exists.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import org.jcodec.api.FrameGrab;
import org.jcodec.common.DemuxerTrackMeta;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.jcodec.scale.ColorUtil;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.EditorSettings;

@RunWith(RobolectricTestRunner.class)
public class ps_EditorActivityTest {
    @Before
    public void runTasksInline() {
        // AsyncTask work runs on the calling thread, so frame building finishes during activity
        // setup and a single looper idle settles the screen.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Every media source reports a 3000 ms duration and no preparation delay, so the music
        // player can prepare and start without a real audio file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @After
    public void reset() {
        // Puts the default executor back, undoing both the inline one and the task-dropping one
        // used in buttonsWaitForTheFrames.
        ShadowPausedAsyncTask.reset();
    }

    /**
     * A photo in one colour with a yellow square from its centre towards the bottom right, half its
     * shorter side wide: centre-cropped to 720x720 it fills (360, 360)-(720, 720), squashed it doesn't.
     */
    static String photo(String name, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(color);
        Paint paint = new Paint();
        paint.setColor(Color.YELLOW);
        // Example for an 800x600 photo: side is 300, so the square spans (400, 300)-(700, 600).
        // Scaling by 720/600 = 1.2 gives a width of 960, and cropping 120 from each side moves the
        // square to (360, 360)-(720, 720).
        float side = Math.min(width, height) / 2f;
        canvas.drawRect(width / 2f, height / 2f, width / 2f + side, height / 2f + side, paint);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the colours reach the editor exactly; the quality argument has
            // no effect for it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    static Intent editorIntent(String... paths) {
        Bundle bundle = new Bundle();
        // The paths travel as a serializable ArrayList inside a bundle, using the same "BUNDLE"
        // and "ARRAYLIST" keys the start screen puts on its intent in ps_StartActivityTest.
        bundle.putSerializable("ARRAYLIST", new ArrayList<>(Arrays.asList(paths)));
        return new Intent(RuntimeEnvironment.getApplication(), ps_EditorActivity.class).putExtra("BUNDLE", bundle);
    }

    static int[] rgbAt(Picture yuv, int x, int y) {
        Picture rgb = Picture.create(yuv.getWidth(), yuv.getHeight(), ColorSpace.RGB);
        // Converts the whole frame from the decoder's colour space to RGB before one pixel is
        // read, so every call pays for a full frame.
        ColorUtil.getTransform(yuv.getColor(), ColorSpace.RGB).transform(yuv, rgb);
        byte[] data = rgb.getPlaneData(0);
        // RGB is packed three bytes per pixel, row by row. For a frame 720 wide, pixel (100, 100)
        // starts at byte 3 × (100 × 720 + 100) = 216300.
        int i = 3 * (y * rgb.getWidth() + x);
        // jcodec keeps 8-bit samples as signed bytes shifted down by 128, so adding 128 brings
        // each channel back to 0–255.
        return new int[]{data[i] + 128, data[i + 1] + 128, data[i + 2] + 128};
    }

    @Test
    public void photosBecomeTransitionFramesAndAnMp4WithTheMusic() throws Exception {
        // Three photo shapes (landscape, portrait and square) check that cropping keeps each one's
        // proportions.
        ps_ArrangeActivity arrange = ps_ArrangeActivityTest.arrange(photo("a.png", 800, 600, Color.RED),
                photo("b.png", 300, 500, Color.GREEN), photo("c.png", 1000, 1000, Color.BLUE));
        arrange.findViewById(R.id.next).performClick();
        // The first length in the time dialog gives 40 frames for these three photos, as the next
        // assertions show.
        arrange.timeDialog.findViewById(R.id.time1).performClick();
        ps_EditorActivity editor = Robolectric.buildActivity(ps_EditorActivity.class,
                shadowOf(arrange).getNextStartedActivity()).setup().get();
        // Runs everything the setup posted, so the frame count, the second buffer and the music
        // all report ready.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(40, editor.totalFrames);
        assertTrue(editor.secondaryBufferReady);
        assertTrue(editor.musicReady);
        assertTrue(editor.mediaPlayer.isPlaying());
        assertEquals(View.GONE, editor.gifLoading.getVisibility());

        // With the starting Wipe transition, frame 10 already shows the second photo at the top
        // left while the first is still visible further right.
        assertMidTransition(Color.GREEN, 100, 100, Color.RED, 600, 100);
        editor.findViewById(R.id.tv_export).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent player = shadowOf(editor).getNextStartedActivity();
        assertEquals(ps_VideoViewActivity.class.getName(), player.getComponent().getClassName());
        File video = new File(player.getStringExtra("path"));
        assertEquals(new File(android.os.Environment.getExternalStorageDirectory(), "Movies/MagicVideoEditor/Videos"), video.getParentFile());

        // The file is read back through the same path the player screen receives; 40 frames in 2.0
        // seconds is 20 frames a second.
        FrameGrab grab = FrameGrab.createFrameGrab(NIOUtils.readableChannel(video));
        DemuxerTrackMeta meta = grab.getVideoTrack().getMeta();
        assertEquals(40, meta.getTotalFrames());
        assertEquals(2.0, meta.getTotalDuration(), 0.01);
        // The arrange screen's sample track, cut to the video's length within two frames.
        MP4Demuxer mp4 = MP4Demuxer.createMP4Demuxer(NIOUtils.readableChannel(video));
        assertEquals(2.0, mp4.getAudioTracks().get(0).getMeta().getTotalDuration(), 0.1);
        // Frames 0 and 39 belong to the first and last photos, and frames 19 and 20 are both
        // expected to show the second photo.
        int[][] expected = {{255, 0, 0}, {0, 255, 0}, {0, 255, 0}, {0, 0, 255}};
        int[] frames = {0, 19, 20, 39};
        // getNativeFrame decodes frames in order, so every one of the 40 frames is read; n moves
        // to the next checked index only when f reaches it.
        for (int f = 0, n = 0; f < 40; f++) {
            Picture picture = grab.getNativeFrame();
            if (n < frames.length && f == frames[n]) {
                assertColor(expected[n], rgbAt(picture, 100, 100));
                // The 800x600 and 300x500 photos keep their shape: their yellow square reaches (700, 700).
                assertColor(new int[]{255, 255, 0}, rgbAt(picture, 700, 700));
                n++;
            }
        }
        // Switching to Circle rebuilds the frames: the second photo now appears near the middle at
        // (300, 300), while the corner (10, 10) still shows the first.
        editor.findViewById(R.id.tv_transition).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Circle", editor.tvTransition.getText().toString());
        assertMidTransition(Color.GREEN, 300, 300, Color.RED, 10, 10);
    }

    /** Frame 10 of the first transition shows the second photo at (x2, y2), the first at (x1, y1). */
    static void assertMidTransition(int second, int x2, int y2, int first, int x1, int y1) {
        Bitmap frame = BitmapFactory.decodeFile(ps_EditorActivity.frameFile(10).getPath());
        assertColor(new int[]{Color.red(second), Color.green(second), Color.blue(second)}, rgb(frame.getPixel(x2, y2)));
        assertColor(new int[]{Color.red(first), Color.green(first), Color.blue(first)}, rgb(frame.getPixel(x1, y1)));
    }

    static int[] rgb(int color) {
        return new int[]{Color.red(color), Color.green(color), Color.blue(color)};
    }

    @Test
    public void onePhotoGivesThreeHundredFramesOfItself() throws Exception {
        ps_EditorActivity editor = Robolectric.buildActivity(ps_EditorActivity.class,
                editorIntent(photo("a.png", 1440, 960, Color.RED))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(300, editor.totalFrames);
        assertEquals(300, editor.framesReady);
        // Frames are numbered from 0, so 299 is the last of the 300.
        assertTrue(ps_EditorActivity.frameFile(299).exists());
    }

    @Test
    public void aPhotoThatCantBeReadBecomesBlackFrames() throws Exception {
        // A frame count of 20 keeps this test small: frame 0 must come from the red photo and
        // frame 19 from the unreadable one.
        EditorSettings.frameCount = 20;
        File notAPhoto = new File(RuntimeEnvironment.getApplication().getFilesDir(), "notes.jpg");
        // Text bytes under a .jpg name, so decoding the file fails.
        java.nio.file.Files.write(notAPhoto.toPath(), "not a photo".getBytes());
        ps_EditorActivity editor = Robolectric.buildActivity(ps_EditorActivity.class,
                editorIntent(photo("a.png", 100, 100, Color.RED), notAPhoto.getPath())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, editor.framesReady);
        assertColor(rgb(Color.RED), rgb(BitmapFactory.decodeFile(ps_EditorActivity.frameFile(0).getPath()).getPixel(100, 100)));
        assertColor(rgb(Color.BLACK), rgb(BitmapFactory.decodeFile(ps_EditorActivity.frameFile(19).getPath()).getPixel(100, 100)));
    }

    @Test
    public void buttonsWaitForTheFrames() throws Exception {
        // Tasks are dropped, so frames are never built and the screen stays in its waiting state
        // for every tap below.
        ShadowPausedAsyncTask.overrideExecutor(runnable -> { });
        EditorSettings.frameCount = 20;
        ps_EditorActivity editor = Robolectric.buildActivity(ps_EditorActivity.class, editorIntent(
                photo("a.png", 10, 10, Color.RED), photo("b.png", 10, 10, Color.BLUE))).setup().get();
        editor.findViewById(R.id.tv_transition).performClick();
        editor.findViewById(R.id.tv_export).performClick();
        // The transition tap is ignored while waiting, so the label keeps its starting value.
        assertEquals("Wipe", editor.tvTransition.getText().toString());
        assertEquals(View.VISIBLE, editor.gifLoading.getVisibility());
        assertEquals(editor.getString(R.string.editor_wait), ShadowToast.getTextOfLatestToast());
        // listFiles returns null because the Movies folder was never created, which shows that
        // export did not start.
        assertEquals(null, new File(android.os.Environment.getExternalStorageDirectory(), "Movies").listFiles());
    }

    static void assertColor(int[] expected, int[] actual) {
        for (int c = 0; c < 3; c++) {
            // A tolerance of 40 per channel absorbs the shifts from PNG decoding, YUV conversion
            // and video compression; the message shows the whole actual triple.
            assertEquals(Arrays.toString(actual), expected[c], actual[c], 40);
        }
    }
}
