/*
 * Robolectric test that the player's tile strip fills with one thumbnail per second of video.
 * Frames are loaded off the main thread, so the test polls until tiles.frames is set.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.customVideoViews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity.ps_VideoViewActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@RunWith(RobolectricTestRunner.class)
public class ps_TileViewTest {
    @Test
    public void playerShowsThumbnailsAcrossTheVideo() throws Exception {
        String path = "/movies/clip.mp4";
        // The path only keys the shadow retriever's data; no file exists there. A duration of 6000
        // ms means six tiles.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "6000");
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.CYAN, Color.MAGENTA, Color.YELLOW};
        for (int i = 0; i < colors.length; i++) {
            Bitmap frame = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
            frame.eraseColor(colors[i]);
            // Frame times are in microseconds, so frame i sits at i seconds.
            ShadowMediaMetadataRetriever.addFrame(path, i * 1000000L, frame);
        }
        ps_VideoViewActivity player = Robolectric.buildActivity(ps_VideoViewActivity.class,
                new Intent().putExtra("path", path)).setup().get();
        ps_TileView tiles = player.findViewById(R.id.tileView);
        // Waits at most 50 × 100 ms = 5 seconds for the background load, idling each time so
        // results posted to the main thread are applied.
        for (int i = 0; i < 50 && tiles.frames == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Each tile is scaled to frameSize, and tiles appear in time order, so colour i belongs to
        // second i.
        assertEquals(320, tiles.getWidth());
        assertEquals(6, tiles.frames.size());
        for (int i = 0; i < colors.length; i++) {
            assertEquals(tiles.frameSize, tiles.frames.get(i).getWidth());
            assertEquals(colors[i], tiles.frames.get(i).getPixel(0, 0));
        }
    }
}
