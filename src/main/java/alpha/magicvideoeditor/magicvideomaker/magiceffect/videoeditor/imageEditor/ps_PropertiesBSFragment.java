/*
 * The seek bar and the colour list both write straight to the current ShapeBuilder of the editor's
 * brush drawing view, looked up on each change through the listener. The listener must be the
 * ps_EditImageActivity that opened the sheet, and must be set before any change, because brush()
 * casts it. The interface has no methods and serves only as that link.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.imageEditor;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ja.burhanrashid52.photoeditor.shape.ShapeBuilder;
import unnamed.ColorAdapter;
import unnamed.ColorSelectListener;

/** Bottom sheet of the brush: its size (seek bar) and its colour (a row of swatches, ColorAdapter). */
public class ps_PropertiesBSFragment extends BottomSheetDialogFragment {
    public PropertiesChangeListener listener;

    public interface PropertiesChangeListener {
    }

    /** The brush of the editor of the listener, which is the editing activity. */
    public ShapeBuilder brush() {
        // Looked up on every change rather than cached, so it follows whichever shape builder the
        // drawing view holds at that moment.
        return ((ps_EditImageActivity) listener).photoEditor.brushDrawingView.getCurrentShapeBuilder();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bottom_properties_dialog_ps, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((SeekBar) view.findViewById(R.id.sbSize)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress value becomes the shape size directly; fromUser isn't checked, so
                // changes made in code apply too.
                brush().withShapeSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        RecyclerView colors = view.findViewById(R.id.rvColors);
        colors.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        colors.setAdapter(new ColorAdapter(getContext(), new ColorSelectListener() {
            // Swatches report colour strings; Color.parseColor turns them into ints and throws on
            // a string it can't parse.
            @Override
            public void onColorSelected(String color) {
                brush().withShapeColor(Color.parseColor(color));
            }
        }, false));
    }
}
