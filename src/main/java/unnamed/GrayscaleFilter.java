/*
 * Per-pixel hook: a pixel with red 255 and no green or blue becomes grey of about 76.
 */
package unnamed;

/** Each pixel becomes its luma (0.299 R + 0.587 G + 0.114 B) on all three channels. */
public class GrayscaleFilter extends PresetFilter {
    @Override
    protected int pixel(int p, int x, int y, int w, int h) {
        float l = luma(p);
        return rgb(p, l, l, l);
    }
}
