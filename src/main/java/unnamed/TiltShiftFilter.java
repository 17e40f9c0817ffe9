/*
 * Blends each pixel between the original and a twice-blurred copy, according to how far the pixel
 * lies outside the sharp band.
 */
package unnamed;

import android.graphics.PointF;

/**
 * Keeps a band through center (relative coordinates) sharp and blurs away from it. band is
 * {half height of the sharp band, slope of its centre line, vertical shift of that line}; the
 * blur grows over falloff (relative) to strength (0..1) of a blurred copy.
 */
public class TiltShiftFilter extends PresetFilter {
    public PointF center;
    public float[] band;
    public float falloff, strength;

    public TiltShiftFilter(PointF center, float[] band, float falloff, float strength) {
        this.center = center;
        this.band = band;
        this.falloff = falloff;
        this.strength = strength;
    }

    @Override
    protected void filter(int[] px, int[] out, int w, int h) {
        // The blur radius scales with the short side: for an 800 by 600 image it is 600 / 40 = 15,
        // and it is never below 1.
        int r = Math.max(1, Math.min(w, h) / 40);
        int[] b = blur(blur(px, w, h, r, r), w, h, r, r);
        for (int i = 0; i < px.length; i++) {
            float x = (float) (i % w) / w, y = (float) (i / w) / h;
            float line = center.y + band[2] + band[1] * (x - center.x);
            // t is 0 inside the band and grows to strength at falloff beyond the band's edge: with
            // a half height of 0.1 and a falloff of 0.2, a pixel 0.2 from the line gets half of
            // strength.
            float t = Math.min(1, Math.max(0, (Math.abs(y - line) - band[0]) / falloff)) * strength;
            int p = px[i], q = b[i];
            out[i] = rgb(p, red(p) + (red(q) - red(p)) * t, green(p) + (green(q) - green(p)) * t, blue(p) + (blue(q) - blue(p)) * t);
        }
    }
}
