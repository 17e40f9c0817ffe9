/*
 * Copies a bitmap's ARGB pixels into an int array, runs filter over it into a second array, and
 * builds the result bitmap from that. The default filter walks the pixels in row-major order and
 * derives x and y from the index, so a subclass overrides either pixel or filter. Static helpers
 * split channels, compute luma, clamp and round, recombine with the source alpha, measure radial
 * distance and box-blur in two separable passes.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Common supertype of the preset filters that EffectProcessor chains and ImageFilters uses. A
 * filter maps the ARGB pixels of a bitmap to a new ARGB_8888 bitmap of the same size; alpha is
 * kept. Colour filters override pixel, neighbourhood filters override filter.
 */
public abstract class PresetFilter {

    /**
     * getPixels with stride w packs the rows tightly, so index i is pixel (i % w, i / w); the
     * source bitmap is only read.
     */
    public Bitmap apply(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        filter(px, out, w, h);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }

    /** Fills out from px (both w x h); px stays as it is. */
    protected void filter(int[] px, int[] out, int w, int h) {
        for (int i = 0; i < px.length; i++) {
            // For w = 4, index 9 gives x = 1, y = 2.
            out[i] = pixel(px[i], i % w, i / w, w, h);
        }
    }

    protected int pixel(int p, int x, int y, int w, int h) {
        return p;
    }

    static int red(int p) {
        return (p >> 16) & 0xff;
    }

    static int green(int p) {
        return (p >> 8) & 0xff;
    }

    static int blue(int p) {
        return p & 0xff;
    }

    static float luma(int p) {
        return 0.299f * red(p) + 0.587f * green(p) + 0.114f * blue(p);
    }

    static int clamp(float v) {
        // Rounds half up: 12.4 gives 12, 12.5 gives 13, -3 gives 0 and 300 gives 255.
        return v <= 0 ? 0 : v >= 255 ? 255 : (int) (v + 0.5f);
    }

    /** The colour (r, g, b), clamped to 0..255, with the alpha of pixel p. */
    static int rgb(int p, float r, float g, float b) {
        return (p & 0xff000000) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
    }

    /** Distance of (x, y) from the centre, 0 there and 1 at the corners. */
    static float centreDistance(int x, int y, int w, int h) {
        // Each axis is divided by half the size, so for w = 100, x = 0 gives dx = -0.99; halving
        // the squared sum keeps a corner near 1.
        float dx = (x - (w - 1) / 2f) / (w / 2f), dy = (y - (h - 1) / 2f) / (h / 2f);
        return (float) Math.sqrt((dx * dx + dy * dy) / 2);
    }

    /**
     * Box blur of the RGB channels, rx pixels each side along rows then ry along columns (0
     * skips a direction), edges clamped; a new array, alpha of px kept.
     */
    public static int[] blur(int[] px, int w, int h, int rx, int ry) {
        int[] out = px.clone();
        if (rx > 0) out = pass(out, w, h, rx, 1, w);
        // Rows come first and the column pass reads the row-blurred array, giving a box of (2rx+1)
        // by (2ry+1) pixels.
        if (ry > 0) out = pass(out, h, w, ry, w, 1);
        return out;
    }

    // Sliding-window mean along lines of length len, stepping step; lines start lineStep apart.
    private static int[] pass(int[] in, int len, int lines, int r, int step, int lineStep) {
        int[] out = new int[in.length];
        int div = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep, sr = 0, sg = 0, sb = 0;
            // Seeds the window sum over indices -r..r clamped to the line, so edge pixels count
            // more than once; for r = 1 the first window is p0, p0, p1.
            for (int i = -r; i <= r; i++) {
                int p = in[base + Math.min(len - 1, Math.max(0, i)) * step];
                sr += red(p);
                sg += green(p);
                sb += blue(p);
            }
            for (int i = 0; i < len; i++) {
                int at = base + i * step;
                // Integer division truncates the mean; alpha comes from in at the same spot.
                out[at] = (in[at] & 0xff000000) | (sr / div << 16) | (sg / div << 8) | sb / div;
                // Slides the window one step by adding the pixel r+1 ahead and dropping the one r
                // behind, both clamped; for r = 1 at i = 0 it adds p2 and drops p0, leaving p0,
                // p1, p2 for i = 1.
                int add = in[base + Math.min(len - 1, i + r + 1) * step];
                int drop = in[base + Math.max(0, i - r) * step];
                sr += red(add) - red(drop);
                sg += green(add) - green(drop);
                sb += blue(add) - blue(drop);
            }
        }
        return out;
    }
}
