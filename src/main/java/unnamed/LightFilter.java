/*
 * Adds the same amount to all three channels, falling linearly with centreDistance; for example, a
 * distance of 0.5 adds 50.
 */
package unnamed;

/** A light shining on the centre: adds up to 100 there, fading to nothing at the corners. */
public class LightFilter extends PresetFilter {
    @Override
    protected int pixel(int p, int x, int y, int w, int h) {
        float add = 100 * (1 - centreDistance(x, y, w, h));
        return rgb(p, red(p) + add, green(p) + add, blue(p) + add);
    }
}
