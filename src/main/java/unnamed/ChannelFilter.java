/*
 * Scales each colour channel on its own, taking no account of the pixel's position.
 */
package unnamed;

/** Multiplies red, green and blue by their own factors. */
public class ChannelFilter extends PresetFilter {
    public float red, green, blue;

    public ChannelFilter(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    protected int pixel(int p, int x, int y, int w, int h) {
        // Each channel is multiplied by its factor, e.g. red 200 × 1.2 gives 240, and the three
        // results are packed by rgb.
        return rgb(p, red(p) * red, green(p) * green, blue(p) * blue);
    }
}
