/*
 * Robolectric tests for the player screen, which plays a saved video and offers pause, seeking,
 * delete and share. open() writes a small file under Movies/MagicVideoEditor/Videos and starts the
 * activity with its path, and the tests then drive the shadow VideoView's listeners directly.
 * Sharing is checked through FullScreenActivityTest.assertSharedFile.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.MyCreation.FullScreenActivityTest;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

@RunWith(RobolectricTestRunner.class)
public class ps_VideoViewActivityTest {
    File video;

    ps_VideoViewActivity open() throws Exception {
        FullScreenActivityTest.forgetProviderRoots();
        video = new File(Environment.getExternalStorageDirectory(), "Movies/MagicVideoEditor/Videos/clip.mp4");
        video.getParentFile().mkdirs();
        // The content only needs to exist; playback is faked by the shadow, so the bytes are never
        // decoded.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        Intent intent = new Intent().putExtra("path", video.getAbsolutePath());
        ps_VideoViewActivity activity = Robolectric.buildActivity(ps_VideoViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void playsTheFileAndPausesAndSeeksOnTap() throws Exception {
        ps_VideoViewActivity activity = open();
        ShadowVideoView player = shadowOf(activity.videoView);
        assertEquals(video.getAbsolutePath(), player.getVideoURIString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.reladview).getVisibility());

        // Example: 125000 ms is 125 seconds, shown as 02:05 and used as the seek bar's maximum
        // once the prepared listener runs.
        player.setDuration(125000);
        player.getOnPreparedListener().onPrepared(null);
        assertEquals(125000, activity.seekBar.getMax());
        assertEquals("02:05", activity.seekRightText.getText().toString());
        assertTrue(activity.videoView.isPlaying());

        // The play button pauses a playing video, and tapping the video area resumes it.
        activity.playButton.performClick();
        assertFalse(activity.videoView.isPlaying());
        activity.videoLayout.performClick();
        assertTrue(activity.videoView.isPlaying());

        // 3725000 ms is 3725 seconds, which is 62 minutes and 5 seconds; minutes are not folded
        // into hours.
        activity.onProgressChanged(activity.seekBar, 3725000, true);
        assertEquals(3725000, activity.videoView.getCurrentPosition());
        assertEquals("62:05", activity.seekLeftText.getText().toString());
        // A change that did not come from the user does not seek, so the position stays at
        // 3725000.
        activity.onProgressChanged(activity.seekBar, 1000, false);
        assertEquals(3725000, activity.videoView.getCurrentPosition());
    }

    @Test
    public void deleteAsksFirstThenDeletesTheFileAndCloses() throws Exception {
        ps_VideoViewActivity activity = open();
        activity.deleteButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // "No" closes the dialog, keeps the file and leaves the screen open.
        dialog.findViewById(R.id.tvNo).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(video.exists());
        assertFalse(activity.isFinishing());

        activity.deleteButton.performClick();
        dialog = ShadowDialog.getLatestDialog();
        // "Yes" deletes the file and finishes the screen.
        dialog.findViewById(R.id.tvYes).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(video.exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aVideoThatCantPlayIsReportedByAToast() throws Exception {
        ps_VideoViewActivity activity = open();
        // Returning true marks the error as handled, and the screen reports it with a toast.
        assertTrue(shadowOf(activity.videoView).getOnErrorListener().onError(null, 1, 0));
        assertEquals("Can't play this video", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheVideoThroughTheProvider() throws Exception {
        ps_VideoViewActivity activity = open();
        activity.shareButton.performClick();
        // The started intent is a chooser that carries the actual share intent as its
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", share.getType());
        FullScreenActivityTest.assertSharedFile(activity, share, video);
    }
}
