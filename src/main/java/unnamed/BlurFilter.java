/*
 * Rounds the radius to whole pixels and runs three passes of the inherited blur, each on the
 * output of the last. The final pixels are copied into the caller's output array.
 */
package unnamed;

/** Three box-blur passes of radius pixels, close to a gaussian blur. */
public class BlurFilter extends PresetFilter {
    public int radius;

    public BlurFilter(float radius) {
        // The radius is rounded and at least 1, e.g. 0.4 becomes 1 and 2.5 becomes 3.
        this.radius = Math.max(1, Math.round(radius));
    }

    @Override
    protected void filter(int[] px, int[] out, int w, int h) {
        int[] b = blur(blur(blur(px, w, h, radius, radius), w, h, radius, radius), w, h, radius, radius);
        // filter must fill out rather than return a new array, hence the copy.
        System.arraycopy(b, 0, out, 0, b.length);
    }
}
