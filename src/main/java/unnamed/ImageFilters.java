/*
 * Makes a processed copy of a bitmap for a chosen filter kind. apply sends nine kinds to their own
 * preset classes and the rest to KindFilter, which keeps the kind and switches on it twice. filter
 * does the kinds that need neighbours, blocks or blurs, working on flat arrays px and out indexed
 * y * w + x. pixel does the per-pixel colour kinds GOTHAM, TV and BLOCK.
 */
package unnamed;

import android.graphics.Bitmap;

/** The effects of the filter row, by kind; apply returns a new bitmap and leaves src as it is. */
public class ImageFilters {
    public enum Kind {
        GRAY, GOTHAM, RELIEF, AVERAGE_BLUR, OIL, NEON, PIXELATE, TV, INVERT, BLOCK, OLD, SHARPEN, LIGHT, LOMO, HDR,
        GAUSSIAN_BLUR, SOFT_GLOW, SKETCH, MOTION_BLUR
    }

    /**
     * Every call builds a new filter object, so no state carries from one call to the next.
     * GAUSSIAN_BLUR is the only kind given a parameter, a BlurFilter of 3.
     */
    public static Bitmap apply(Bitmap src, Kind kind) {
        switch (kind) {
            case GRAY:
                return new GrayscaleFilter().apply(src);
            case NEON:
                return new NeonFilter().apply(src);
            case INVERT:
                return new InvertFilter().apply(src);
            case OLD:
                return new OldFilter().apply(src);
            case SHARPEN:
                return new SharpenFilter().apply(src);
            case LIGHT:
                return new LightFilter().apply(src);
            case LOMO:
                return new LomoFilter().apply(src);
            case HDR:
                return new HdrFilter().apply(src);
            case GAUSSIAN_BLUR:
                return new BlurFilter(3).apply(src);
            default:
                return new KindFilter(kind).apply(src);
        }
    }

    /** The kinds that have no preset filter of their own. */
    static class KindFilter extends PresetFilter {
        final Kind kind;

        KindFilter(Kind kind) {
            this.kind = kind;
        }

        /**
         * px is only read; out takes the result at the same index. The cases handled here return
         * early, so the base class's filter never runs for them.
         */
        @Override
        protected void filter(int[] px, int[] out, int w, int h) {
            switch (kind) {
                case AVERAGE_BLUR:
                    // blur returns an array of its own, so its result is copied into out rather
                    // than assigned.
                    copy(blur(px, w, h, 2, 2), out);
                    return;
                case MOTION_BLUR:
                    // The fourth argument grows with the width and is at least 4; the fifth is 0.
                    // For example, a width of 600 gives 600 / 30 = 20, and a width of 90 gives 4.
                    copy(blur(px, w, h, Math.max(4, w / 30), 0), out);
                    return;
                case SOFT_GLOW: {
                    // Screens a blurred copy over the photo: brighter, with glowing highlights.
                    int[] b = blur(blur(px, w, h, 3, 3), w, h, 3, 3);
                    for (int i = 0; i < px.length; i++) {
                        int p = px[i], q = b[i];
                        // Screen never comes out darker than either input. For example, photo 100
                        // under blur 200 gives 255 - 155 * 55 / 255, about 221.6.
                        out[i] = rgb(p, screen(red(p), red(q)), screen(green(p), green(q)), screen(blue(p), blue(q)));
                    }
                    return;
                }
                case SKETCH: {
                    // Colour-dodges the grey image with a blurred negative of itself: pencil lines on white.
                    int[] neg = new int[px.length];
                    for (int i = 0; i < px.length; i++) {
                        // The negative grey is packed into all three channels, so reading any one
                        // of them later, here blue, gets it back.
                        int g = 255 - clamp(luma(px[i]));
                        neg[i] = g << 16 | g << 8 | g;
                    }
                    int[] b = blur(blur(neg, w, h, 3, 3), w, h, 3, 3);
                    for (int i = 0; i < px.length; i++) {
                        // Where the blurred negative reaches 255 the division is skipped, since
                        // 255 - 255 is zero. For example, grey 100 over a blurred negative of 150
                        // gives 100 * 255 / 105, about 243.
                        float l = luma(px[i]), v = blue(b[i]) >= 255 ? 255 : l * 255 / (255 - blue(b[i]));
                        out[i] = rgb(px[i], v, v, v);
                    }
                    return;
                }
                case PIXELATE: {
                    // A block is a twentieth of the shorter side, with a minimum of 2. For
                    // example, 400 by 300 gives 15, and 30 by 30 gives 2.
                    int s = Math.max(2, Math.min(w, h) / 20);
                    for (int by = 0; by < h; by += s) {
                        for (int bx = 0; bx < w; bx += s) {
                            int r = 0, g = 0, b = 0, n = 0;
                            // Blocks on the last row and column are cut off at the image edge. n
                            // counts only the pixels actually summed, so it is at least 1 and the
                            // averages are not skewed.
                            for (int y = by; y < Math.min(h, by + s); y++)
                                for (int x = bx; x < Math.min(w, bx + s); x++, n++) {
                                    r += red(px[y * w + x]);
                                    g += green(px[y * w + x]);
                                    b += blue(px[y * w + x]);
                                }
                            for (int y = by; y < Math.min(h, by + s); y++)
                                for (int x = bx; x < Math.min(w, bx + s); x++)
                                    out[y * w + x] = rgb(px[y * w + x], r / n, g / n, b / n);
                        }
                    }
                    return;
                }
                case OIL: {
                    // Each pixel takes the mean colour of the most common of 8 brightness levels around it.
                    for (int y = 0; y < h; y++) {
                        for (int x = 0; x < w; x++) {
                            int[] count = new int[8], r = new int[8], g = new int[8], b = new int[8];
                            int best = 0;
                            for (int dy = -2; dy <= 2; dy++)
                                for (int dx = -2; dx <= 2; dx++) {
                                    // Coordinates are clamped, so near a border the edge pixels
                                    // count more than once among the 25 samples.
                                    int p = px[Math.min(h - 1, Math.max(0, y + dy)) * w + Math.min(w - 1, Math.max(0, x + dx))];
                                    // Shifting by 5 puts 32 grey values in each level; for
                                    // example, luma 200 gives level 6.
                                    int level = clamp(luma(p)) >> 5;
                                    count[level]++;
                                    r[level] += red(p);
                                    g[level] += green(p);
                                    b[level] += blue(p);
                                    // On a tie the earlier leader keeps its place. The sample just
                                    // counted has raised some level to at least 1, so count[best]
                                    // is never 0 in the division below.
                                    if (count[level] > count[best]) best = level;
                                }
                            out[y * w + x] = rgb(px[y * w + x], r[best] / count[best], g[best] / count[best], b[best] / count[best]);
                        }
                    }
                    return;
                }
                case RELIEF:
                    // Embossed grey: the difference with the upper-left neighbour, around 128.
                    for (int i = 0; i < px.length; i++) {
                        int x = i % w, y = i / w;
                        // The neighbour index is clamped, so the top-left pixel is compared with
                        // itself and gives 128. For example, luma 150 against a neighbour at 120
                        // gives 158.
                        float v = 128 + luma(px[i]) - luma(px[Math.max(0, y - 1) * w + Math.max(0, x - 1)]);
                        out[i] = rgb(px[i], v, v, v);
                    }
                    return;
                default:
                    // GOTHAM, TV and BLOCK have no case here and go to the base class's filter.
                    super.filter(px, out, w, h);
            }
        }

        @Override
        protected int pixel(int p, int x, int y, int w, int h) {
            int r = red(p), g = green(p), b = blue(p);
            float l = luma(p);
            switch (kind) {
                // Each channel keeps 40 percent of its distance from luma, is then stretched 1.4
                // times around 128, and blue ends 20 higher. For example, luma 100 with red 150
                // gives 120, then 116.8.
                case GOTHAM:
                    // Cold and hard: mostly grey, contrast 1.4, blue lifted.
                    return rgb(p, ((l + (r - l) * .4f) - 128) * 1.4f + 128, ((l + (g - l) * .4f) - 128) * 1.4f + 128,
                            ((l + (b - l) * .4f) - 128) * 1.4f + 148);
                case TV:
                    // Scan lines: every other row at 55 percent.
                    float k = y % 2 == 1 ? .55f : 1;
                    // y counts from 0, so row 0 and every even row keep k = 1.
                    return rgb(p, r * k, g * k, b * k);
                default: // BLOCK: black or white by luma.
                    int v = l >= 128 ? 255 : 0;
                    return rgb(p, v, v, v);
            }
        }

        /**
         * Screen blend of two values from 0 to 255. Dividing by 255f keeps the fraction; 255 with
         * anything gives 255.
         */
        private static float screen(int a, int b) {
            return 255 - (255 - a) * (255 - b) / 255f;
        }

        private static void copy(int[] from, int[] to) {
            System.arraycopy(from, 0, to, 0, from.length);
        }
    }
}
