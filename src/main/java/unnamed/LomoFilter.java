/*
 * Saturation pushes each channel away from luma and contrast pushes it away from 128. keep then
 * darkens by distance from the centre; for example, d = 1 leaves 20 percent.
 */
package unnamed;

/** Lomo look: stronger contrast (1.3) and saturation (1.4), and dark corners. */
public class LomoFilter extends PresetFilter {
    @Override
    protected int pixel(int p, int x, int y, int w, int h) {
        float l = luma(p), d = centreDistance(x, y, w, h), keep = 1 - .8f * d * d;
        float r = l + (red(p) - l) * 1.4f, g = l + (green(p) - l) * 1.4f, b = l + (blue(p) - l) * 1.4f;
        return rgb(p, ((r - 128) * 1.3f + 128) * keep, ((g - 128) * 1.3f + 128) * keep, ((b - 128) * 1.3f + 128) * keep);
    }
}
