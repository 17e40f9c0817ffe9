/*
 * Builds an edge image from each pixel's left, right, upper and lower neighbours, one channel at a
 * time; flat areas come out black.
 */
package unnamed;

/** Glowing edges on black: each channel is twice its horizontal plus vertical gradient. */
public class NeonFilter extends PresetFilter {
    @Override
    protected void filter(int[] px, int[] out, int w, int h) {
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Neighbours are clamped to the image, so at a border the pixel itself stands in
                // for the missing one. For example, red 100 on the left, 130 on the right and
                // equal above and below gives 2 * 30 = 60.
                int l = px[y * w + Math.max(0, x - 1)], r = px[y * w + Math.min(w - 1, x + 1)];
                int u = px[Math.max(0, y - 1) * w + x], d = px[Math.min(h - 1, y + 1) * w + x];
                out[y * w + x] = rgb(px[y * w + x], 2 * (Math.abs(red(r) - red(l)) + Math.abs(red(d) - red(u))),
                        2 * (Math.abs(green(r) - green(l)) + Math.abs(green(d) - green(u))),
                        2 * (Math.abs(blue(r) - blue(l)) + Math.abs(blue(d) - blue(u))));
            }
        }
    }
}
