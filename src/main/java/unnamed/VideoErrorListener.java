/*
 * On any playback error, shows a short toast over ps_VideoViewActivity and returns true, which
 * tells MediaPlayer the error is handled so no completion callback follows.
 */
package unnamed;

import android.media.MediaPlayer;
import android.widget.Toast;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity.ps_VideoViewActivity;

/** A video that can't be played is reported with a toast instead of the system's dialog. */
public class VideoErrorListener implements MediaPlayer.OnErrorListener {
    private final ps_VideoViewActivity activity;

    public VideoErrorListener(ps_VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Toast.makeText(activity, "Can't play this video", Toast.LENGTH_SHORT).show();
        return true;
    }
}
