/*
 * Builds a six-column palette grid headed by white when the dialog is created, and turns a tap
 * into one listener call followed by dismissal.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.GridView;

/** A dialog with a colour grid: a tap hands the colour to the listener and closes it. */
public class ColorPickerDialog extends Dialog {
    public ColorPickerListener listener;
    public GridView grid;

    public ColorPickerDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        grid = new GridView(getContext());
        grid.setNumColumns(6);
        grid.setAdapter(new ColorPaletteAdapter(getContext(), Color.WHITE));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            // listener must be set before the first tap; the cell's Integer item unboxes to the
            // int the listener takes.
            listener.onColorPicked((Integer) parent.getItemAtPosition(position));
            dismiss();
        });
        setContentView(grid);
    }
}
