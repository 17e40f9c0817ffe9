/*
 * Provides a full-screen dialog for each photo tool. onCreate sets the full-screen theme.
 * onCreateView inflates the shared tool layout, puts the subclass's createContent view into its
 * content frame, and wires the two buttons. Cancel only dismisses. Apply calls the subclass's
 * apply and then dismisses.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.picedit.features;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

/** A full-screen Pe tool over the photo, with a Cancel / Apply bar: cancel leaves the photo as it was. */
public abstract class PeToolDialog extends DialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog window is created, so the full-screen
        // theme applies to it.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pe_dialog_tool, container, false);
        ((FrameLayout) view.findViewById(R.id.dialogContent)).addView(createContent());
        view.findViewById(R.id.dialogCancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.dialogApply).setOnClickListener(v -> {
            // apply runs before dismiss, while the tool's view and its state still exist for the
            // subclass to read.
            apply();
            dismiss();
        });
        return view;
    }

    /** The tool's view over the photo. */
    protected abstract View createContent();

    /** Hands the tool's result to the editor. */
    protected abstract void apply();
}
