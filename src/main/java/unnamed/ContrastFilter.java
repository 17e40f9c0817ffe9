/*
 * Per-pixel contrast through PresetFilter's pixel hook.
 */
package unnamed;

/** Scales each channel's distance from mid-grey (128) by contrast. */
public class ContrastFilter extends PresetFilter {
    public float contrast;

    public ContrastFilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    protected int pixel(int p, int x, int y, int w, int h) {
        // At contrast 2, red 160 becomes (160 - 128) * 2 + 128 = 192; contrast 1 changes nothing.
        return rgb(p, (red(p) - 128) * contrast + 128, (green(p) - 128) * contrast + 128, (blue(p) - 128) * contrast + 128);
    }
}
