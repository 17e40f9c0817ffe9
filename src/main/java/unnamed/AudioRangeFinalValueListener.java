/*
 * Acts only when the drag ends, so playback is not seeked on every intermediate step. It finds the
 * player through the fragment's host activity and moves it to the new start of the range.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity.ps_AudioListActivity;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.fragment.ps_AudioCutBottomFragment;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

/** When a thumb is let go, the playing track jumps to the cut's start so it can be heard. */
public class AudioRangeFinalValueListener implements CrystalRangeSeekbar.OnRangeSeekbarFinalValueListener {
    public final ps_AudioCutBottomFragment fragment;

    public AudioRangeFinalValueListener(ps_AudioCutBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void finalValue(Number minValue, Number maxValue) {
        // This cast requires the sheet to be hosted by ps_AudioListActivity.
        ps_AudioListActivity activity = (ps_AudioListActivity) fragment.getActivity();
        // -1 means nothing is playing, so a stopped preview is not moved.
        if (activity.playingPosition != -1) {
            // The range is in seconds and seekTo takes milliseconds, e.g. a start of 30 seeks to
            // 30000.
            activity.mediaPlayer.seekTo(minValue.intValue() * 1000);
        }
    }
}
