/*
 * Shows a bottom sheet where the user picks a start point inside an audio track on a range
 * seekbar. The track length comes in through the "duration" argument in milliseconds and is turned
 * into whole seconds for the seekbar bounds and the end label. The initial right thumb position
 * comes from ShadowPrefs.cutDuration. Moving the thumbs is handled by separate listener objects
 * that receive this fragment. Trim returns the left thumb's second and the host's selected audio
 * path as the activity result.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.fragment;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity.ps_AudioListActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.DecimalFormat;
import java.util.Objects;

import unnamed.AudioRangeChangeListener;
import unnamed.AudioRangeFinalValueListener;
import unnamed.ShadowPrefs;

public class ps_AudioCutBottomFragment  extends BottomSheetDialogFragment {
    public ImageView btClose;

    public ImageView btTrim;
    /**
     * Initial right-thumb position in seeker units (seconds), also shown as text in tvCutEnd.
     */
    public int cutEndTime;
    public CrystalRangeSeekbar rangeSeekBar;
    public TextView tvAudioEnd;
    public TextView tvCutEnd;
    public TextView tvCutStart;
    /**
     * Track length in milliseconds as passed in the arguments; only its whole-second value is used
     * below.
     */
    public int duration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_audio_cut_bottom_ps, parent, false);
        this.tvAudioEnd = (TextView) view.findViewById(R.id.tv_audio_end);
        this.btClose = (ImageView) view.findViewById(R.id.bt_close);
        this.tvCutEnd = (TextView) view.findViewById(R.id.tv_cut_end);
        this.rangeSeekBar = (CrystalRangeSeekbar) view.findViewById(R.id.rangeSeekbar);
        this.tvCutStart = (TextView) view.findViewById(R.id.tv_cut_start);
        this.btTrim = (ImageView) view.findViewById(R.id.bt_trim);
        this.btTrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A result is sent only when hosted by ps_AudioListActivity; under any other host
                // Trim just dismisses the sheet.
                if (ps_AudioCutBottomFragment.this.getActivity() instanceof ps_AudioListActivity) {
                    ps_AudioListActivity cutAudioActivity = (ps_AudioListActivity) ps_AudioCutBottomFragment.this.getActivity();
                    // Only the left thumb is returned, and intValue drops any fraction: a thumb at
                    // 12.7 gives 12.
                    int startRangeInSecond = ps_AudioCutBottomFragment.this.rangeSeekBar.getSelectedMinValue().intValue();
                    Objects.requireNonNull(cutAudioActivity);
                    Intent intent = new Intent();
                    intent.putExtra("start_time", startRangeInSecond);
                    // Reads selectedAudio from the host, so it must be set before Trim is tapped.
                    intent.putExtra("audio_path", cutAudioActivity.selectedAudio.audioPath);
                    // The caller reads the "start_time" and "audio_path" extras.
                    cutAudioActivity.setResult(Activity.RESULT_OK, intent);
                    cutAudioActivity.finish();
                }
                // Runs after finish() too, so the sheet is closed on both paths.
                ps_AudioCutBottomFragment.this.dismiss();
            }
        });
        this.btClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ps_AudioCutBottomFragment.this.dismiss();
            }
        });
        // Arguments must have been set before the sheet is shown, or getInt fails on null; a
        // missing "duration" key reads as 0 and gives a seekbar of length 0.
        Bundle args = getArguments();
        this.duration = args.getInt("duration");
        this.cutEndTime = ShadowPrefs.cutDuration;
        // Integer division truncates: 125900 ms becomes 125 s.
        int durationInSecond = this.duration / 1000;
        // seekbar bounds run from 0 up to the audio length in seconds
        this.rangeSeekBar.maxStartValue = this.cutEndTime;
        this.rangeSeekBar.maxValue = this.rangeSeekBar.maxSelectableValue = durationInSecond;
        this.rangeSeekBar.minStartValue = 0.0f;
        this.rangeSeekBar.minValue = 0.0f;
        this.rangeSeekBar.setLeft(0);
        this.rangeSeekBar.setRight(12);
        // The bounds above are plain field writes; apply() runs after all of them so the seekbar
        // takes them together.
        this.rangeSeekBar.apply();
        this.tvAudioEnd.setText(formatTime(durationInSecond));
        this.tvCutEnd.setText(formatTime(this.cutEndTime));
        // Both listeners get this fragment, so they can reach its views and fields.
        this.rangeSeekBar.setOnRangeSeekbarChangeListener(new AudioRangeChangeListener(this));
        this.rangeSeekBar.setOnRangeSeekbarFinalValueListener(new AudioRangeFinalValueListener(this));
        return view;
    }

    // mm:ss below an hour, hh:mm:ss otherwise
    public String formatTime(int time) {
        DecimalFormat f = new DecimalFormat("00");
        // Example below an hour: 125 gives 2 minutes and 5 seconds, "02:05"; the "00" pattern pads
        // each part to two digits.
        if (time < 3600) {
            int seconds = time % 60;
            int minutes = time / 60;
            StringBuilder sb = new StringBuilder();
            sb.append(f.format((long) minutes));
            sb.append(":");
            sb.append(f.format((long) seconds));
            return sb.toString();
        }
        // Example: 3725 gives 3725/60 = 62, so 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5
        // seconds, "01:02:05".
        int hours = (time / 60) / 60;
        int minutes = (time / 60) % 60;
        int seconds = time % 60;
        StringBuilder sb = new StringBuilder();
        sb.append(f.format((long) hours));
        sb.append(":");
        sb.append(f.format((long) minutes));
        sb.append(":");
        sb.append(f.format((long) seconds));
        return sb.toString();
    }


}
