/*
 * Local-contrast filter over the whole pixel array.
 */
package unnamed;

/** HDR look: local contrast, each pixel pushed away from a wide blur of itself, with shadows lifted. */
public class HdrFilter extends PresetFilter {
    @Override
    protected void filter(int[] px, int[] out, int w, int h) {
        // A twentieth of the short side, at least 2: a 1000x600 photo uses radius 30.
        int r = Math.max(2, Math.min(w, h) / 20);
        int[] b = blur(blur(px, w, h, r, r), w, h, r, r);
        for (int i = 0; i < px.length; i++) {
            int p = px[i], q = b[i];
            // 2p - q boosts detail: 150 over a blurred 100 gives 200.
            out[i] = rgb(p, lift(2 * red(p) - red(q)), lift(2 * green(p) - green(q)), lift(2 * blue(p) - blue(q)));
        }
    }

    private static float lift(float v) {
        v = Math.max(0, Math.min(255, v));
        // The 0.8 power brightens darks: 64 becomes about 84.
        return 255 * (float) Math.pow(v / 255, 0.8);
    }
}
