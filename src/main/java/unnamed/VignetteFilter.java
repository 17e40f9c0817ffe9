/*
 * Scales each channel by keep: with strength 0.5, a pixel at d 1 keeps half its value and one at d
 * 0.5 keeps 0.875.
 */
package unnamed;

/** Darkens towards the corners: a pixel keeps 1 - strength x d squared, d being 0 at the centre and 1 at a corner. */
public class VignetteFilter extends PresetFilter {
    public float strength;

    public VignetteFilter(float strength) {
        this.strength = strength;
    }

    @Override
    protected int pixel(int p, int x, int y, int w, int h) {
        float d = centreDistance(x, y, w, h), keep = 1 - strength * d * d;
        return rgb(p, red(p) * keep, green(p) * keep, blue(p) * keep);
    }
}
