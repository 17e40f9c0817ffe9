/*
 * A single-method callback; ColorPickerDialog calls it once per tap, just before dismissing.
 */
package unnamed;

/** Gets the colour picked in a ColorPickerDialog. */
public interface ColorPickerListener {
    void onColorPicked(int color);
}
