/*
 * Maps each pixel through a fixed 3x3 colour matrix, clamping each channel.
 */
package unnamed;

/** The usual sepia matrix: warm brown tones, red above green above blue. */
public class SepiaFilter extends PresetFilter {
    @Override
    protected int pixel(int p, int x, int y, int w, int h) {
        int r = red(p), g = green(p), b = blue(p);
        // White (255, 255, 255) gives about 345, 307 and 239, so red and green clamp to 255.
        return rgb(p, .393f * r + .769f * g + .189f * b, .349f * r + .686f * g + .168f * b, .272f * r + .534f * g + .131f * b);
    }
}
