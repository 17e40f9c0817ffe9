/*
 * Once playback is prepared, sizes the activity's seek bar to the video's duration and shows the
 * formatted length. It then starts playback, switches the button to pause and posts
 * progressRunnable on the activity's handler after 100 ms.
 */
package unnamed;

import android.media.MediaPlayer;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity.ps_VideoViewActivity;

/** Once the video is ready: the seek bar spans its length, the right label shows it, and it plays. */
public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    private final ps_VideoViewActivity activity;

    public VideoPreparedListener(ps_VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // The duration is read from the VideoView in milliseconds, which also becomes the seek
        // bar's unit.
        int duration = activity.videoView.getDuration();
        activity.seekBar.setMax(duration);
        activity.seekRightText.setText(ps_VideoViewActivity.formatTime(duration));
        activity.videoView.start();
        activity.playButton.setImageResource(R.drawable.ic_action_pause);
        activity.handler.postDelayed(activity.progressRunnable, 100);
    }
}
