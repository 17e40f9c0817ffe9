/*
 * Seek-bar listener that turns the slider position into an intensity for the selected adjust item
 * and applies it to the photo's GL filter.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.picedit.activities.Pe_EditImageActivity;

import android.widget.SeekBar;

import java.util.Objects;

public class FilterIntensityListener implements SeekBar.OnSeekBarChangeListener {

    public final Pe_EditImageActivity activity;

    public FilterIntensityListener(Pe_EditImageActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        AdjustAdapter adapter = activity.adjustAdapter;
        AdjustAdapter.AdjustItem item = adapter.adjustItems.get(adapter.selectedIndex);
        FilterImageView filterView = activity.photoEditorView;
        // Normalised to 0..1 by the bar's max. With a max of 100, progress 25 gives 0.25.
        float value = (float) progress / seekBar.getMax();
        Objects.requireNonNull(item);
        // Without a photo view nothing is stored, not even the seek position.
        if (filterView != null) {
            item.seekPosition = value;
            // Maps the seek position onto min .. origin .. max, with the origin in the middle.
            float intensity;
            if (value <= 0.0F) {
                intensity = item.minValue;
            } else if (value >= 1.0F) {
                intensity = item.maxValue;
            } else if (value <= 0.5F) {
                // Example with min -1, origin 0 and max 1. At 0.25 this branch gives (0 - -1) *
                // 0.25 * 2 + -1 = -0.5. At 0.75 the next branch gives (1 - 0.75) * (0 - 1) * 2 + 1
                // = 0.5. At 0.5 both branches give the origin.
                intensity = (item.originValue - item.minValue) * value * 2.0F + item.minValue;
            } else {
                intensity = (1.0F - value) * (item.originValue - item.maxValue) * 2.0F + item.maxValue;
            }
            item.value = intensity;
            filterView.glSurfaceView.setFilterIntensityForIndex(intensity, item.index, true);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
