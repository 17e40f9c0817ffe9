/*
 * Pins the palette grid's leading cell to white, so position 0 always offers white before the
 * palette's black.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;

/** The colour grid of the text layout screen: white, then the palette. */
public class ColorGridAdapter extends ColorPaletteAdapter {
    public ColorGridAdapter(Activity activity) {
        super(activity, Color.WHITE);
    }
}
