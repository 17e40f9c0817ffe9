/*
 * Overrides only the per-pixel hook; for example, red 200 becomes 55.
 */
package unnamed;

/** The negative: each channel becomes 255 minus itself. */
public class InvertFilter extends PresetFilter {
    @Override
    protected int pixel(int p, int x, int y, int w, int h) {
        return rgb(p, 255 - red(p), 255 - green(p), 255 - blue(p));
    }
}
