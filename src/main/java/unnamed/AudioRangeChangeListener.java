/*
 * Runs on every thumb move and writes both formatted ends into the cut sheet's labels. Unlike the
 * final-value listener, it does not touch playback.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.fragment.ps_AudioCutBottomFragment;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

/** Shows the cut's start and end while the thumbs move. */
public class AudioRangeChangeListener implements CrystalRangeSeekbar.OnRangeSeekbarChangeListener {
    public final ps_AudioCutBottomFragment fragment;

    public AudioRangeChangeListener(ps_AudioCutBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void valueChanged(Number minValue, Number maxValue) {
        // The Number values are cut to whole numbers with intValue before formatting, e.g. 12.7
        // shows as 12.
        fragment.tvCutStart.setText(fragment.formatTime(minValue.intValue()));
        fragment.tvCutEnd.setText(fragment.formatTime(maxValue.intValue()));
    }
}
