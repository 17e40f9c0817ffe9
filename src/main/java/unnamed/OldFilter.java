/*
 * Maps each channel of the sepia pixel linearly: 0 becomes 40, and 255 becomes 40 + 255 * .765,
 * about 235.
 */
package unnamed;

/** An old print: sepia, faded (blacks lifted to 40, whites lowered to about 235). */
public class OldFilter extends SepiaFilter {
    @Override
    protected int pixel(int p, int x, int y, int w, int h) {
        int s = super.pixel(p, x, y, w, h);
        return rgb(p, 40 + red(s) * .765f, 40 + green(s) * .765f, 40 + blue(s) * .765f);
    }
}
