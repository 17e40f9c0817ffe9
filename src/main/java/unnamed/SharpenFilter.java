/*
 * Computes each output pixel from its four direct neighbours, with indices clamped at the borders
 * so edge pixels stand in for the missing ones.
 */
package unnamed;

/** The 3x3 sharpen kernel: 5 x centre minus its four neighbours. */
public class SharpenFilter extends PresetFilter {
    @Override
    protected void filter(int[] px, int[] out, int w, int h) {
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = px[y * w + x], l = px[y * w + Math.max(0, x - 1)], r = px[y * w + Math.min(w - 1, x + 1)];
                int u = px[Math.max(0, y - 1) * w + x], d = px[Math.min(h - 1, y + 1) * w + x];
                // The weights sum to 1, so flat areas keep their colour; a centre of 100 with
                // neighbours of 90 gives 140, and rgb clamps overshoot.
                out[y * w + x] = rgb(c, 5 * red(c) - red(l) - red(r) - red(u) - red(d),
                        5 * green(c) - green(l) - green(r) - green(u) - green(d),
                        5 * blue(c) - blue(l) - blue(r) - blue(u) - blue(d));
            }
        }
    }
}
