/*
 * Holds eight presets built by light() and two static pixel passes. Each pass copies the whole
 * bitmap into an int array with getPixels, changes the colour channels, and writes the array back
 * with setPixels. The bitmap must therefore be mutable, and its alpha is never changed.
 * renderPlasma uses only the light values of a preset and applyAdjustment only the tone values;
 * nothing in this class applies a preset to a bitmap.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.editimage.Effectparam;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import unnamed.PresetFilter;

/**
 * The light presets of the effect rows: a coloured plasma light screened over the photo, then a
 * set of tone adjustments. Both work on the bitmap in place.
 */
public class HdrLightHelper {
    public List<HdrParameter> presets = new ArrayList<>();

    public HdrLightHelper(Context context) {
        // Level 0 means this preset adds no plasma light; it carries only contrast 20 and the
        // shared defaults.
        presets.add(light(0, 0, 0, 0, 20, 0, 0));
        presets.add(light(30, 255, 255, 255, 10, 0, 0));
        presets.add(light(40, 255, 160, 60, 10, 30, 10));
        presets.add(light(40, 60, 140, 255, 10, -30, 10));
        presets.add(light(50, 255, 200, 80, 20, 40, 20));
        presets.add(light(50, 255, 80, 160, 15, 10, 30));
        presets.add(light(45, 80, 220, 255, 25, -40, -20));
        presets.add(light(60, 180, 120, 255, 30, 0, 40));
    }

    /**
     * Vibrance is derived as half the saturation by integer division (30 gives 15, -20 gives -10).
     * Shadows, detail and vignette are the same for every preset.
     */
    private static HdrParameter light(int level, int red, int green, int blue, int contrast, int warmth, int saturation) {
        HdrParameter p = new HdrParameter();
        p.plasmaLevel = level;
        p.lightRed = red;
        p.lightGreen = green;
        p.lightBlue = blue;
        p.contrast = contrast;
        p.warmth = warmth;
        p.saturation = saturation;
        p.vibrance = saturation / 2;
        p.shadows = 20;
        p.detail = 30;
        p.vignette = 20;
        return p;
    }

    /**
     * Screens the light colour over bitmap at a strength that waves across it (plasma): up to
     * level percent times alpha/255, in waves zoom/frequency pixels long.
     */
    public static void renderPlasma(Bitmap bitmap, int level, int scale, int zoom, int frequency, int red, int green, int blue, int alpha) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        // k is the wave's radians per pixel: one full wave every zoom/frequency pixels. For
        // example, zoom 40 and frequency 1 give a 40-pixel period. max(1, zoom) keeps a zero zoom
        // from dividing by zero.
        double k = 2 * Math.PI * frequency / Math.max(1, zoom);
        for (int i = 0; i < px.length; i++) {
            int x = i % w, y = i / w, p = px[i];
            // Each of the three sines runs from -1 to 1, so adding 3 and dividing by 6 maps their
            // sum to 0..1. scale/100 multiplies the diagonal term's frequency, so 100 keeps it the
            // same as the other two and 200 halves its period.
            double wave = (Math.sin(x * k) + Math.sin(y * k) + Math.sin((x + y) * k * scale / 100.0) + 3) / 6;
            // For example, wave 0.5, level 40 and alpha 255 give t = 0.2.
            float t = (float) (wave * level / 100.0 * alpha / 255.0);
            // Each colour channel moves toward its screen blend with the matching light channel by
            // t, and the alpha byte is copied unchanged.
            px[i] = (p & 0xff000000) | screen((p >> 16) & 0xff, red, t) << 16 | screen((p >> 8) & 0xff, green, t) << 8 | screen(p & 0xff, blue, t);
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    private static int screen(int v, int light, float t) {
        // The screen blend is 255 - (255-v)(255-light)/255, which is never darker than v; the
        // result is v + (screen - v)·t. Example: v 100, light 255, t 0.2 gives screen 255, so 100
        // + 155·0.2 = 131. A light of 0 leaves v unchanged. The result is shifted into place
        // without clamping, so t has to stay within 0..1, which means level at most 100 and alpha
        // at most 255.
        return Math.round(v + (255 - (255 - v) * (255 - light) / 255f - v) * t);
    }

    /**
     * Applies the adjustments (each -100..100, 0 neutral) inside the rectangle left, top, right,
     * bottom (clipped to the bitmap), mixed with the original by strength (1 = fully). Highlights
     * and shadows weigh by the square of a pixel's lightness and darkness, so both reach mid-tones.
     */
    public static void applyAdjustment(Bitmap bitmap, int contrast, int brightness, int saturation, int exposure, int highlights,
                                       int gamma, int shadows, int vibrance, int hue, int midtones, int sharpness, int noise,
                                       int detail, int warmth, int tint, int vignette, int left, int top, int right, int bottom, float strength) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        // A near and a wider blurred copy of the untouched image serve as the local averages that
        // sharpness and detail subtract from. They are made before any pixel changes, so
        // neighbours are always read from the original.
        int[] near = PresetFilter.blur(px, w, h, 1, 1), wide = PresetFilter.blur(px, w, h, 4, 4);
        double a = Math.toRadians(hue), c = Math.cos(a), s = Math.sin(a);
        // A hue-rotation matrix built on the luma weights. At hue 0 (c = 1, s = 0) it reduces to
        // the identity; the first row, for example, becomes .299+.701, .587-.587, .114-.114 = 1,
        // 0, 0.
        float[] rot = {(float) (.299 + .701 * c + .168 * s), (float) (.587 - .587 * c + .330 * s), (float) (.114 - .114 * c - .497 * s),
                (float) (.299 - .299 * c - .328 * s), (float) (.587 + .413 * c + .035 * s), (float) (.114 - .114 * c + .292 * s),
                (float) (.299 - .299 * c + 1.25 * s), (float) (.587 - .587 * c - 1.05 * s), (float) (.114 + .886 * c - .203 * s)};
        // Exposure 100 doubles the values (2^1) and -100 halves them. Gamma 0 gives power 1, and
        // gamma 100 gives power 1/2, which lifts mid-tones. The 0.1 floor turns gamma -100 into
        // power 10 instead of a division by zero.
        float expo = (float) Math.pow(2, exposure / 100.0), gammaPower = 1 / Math.max(0.1f, 1 + gamma / 100f);
        // Right and bottom are exclusive bounds; pixels outside the rectangle keep their values.
        for (int y = Math.max(0, top); y < Math.min(h, bottom); y++) {
            for (int x = Math.max(0, left); x < Math.min(w, right); x++) {
                int i = y * w + x, p = px[i];
                float[] v = new float[3];
                for (int ch = 0; ch < 3; ch++) {
                    int shift = 16 - 8 * ch;
                    float o = (p >> shift) & 0xff;
                    // Sharpness adds twice the difference from the near blur, and detail adds once
                    // the difference from the wide blur. Example: o 120, near 100 and sharpness 50
                    // add 0.5·20·2 = 20.
                    v[ch] = o + sharpness / 100f * (o - ((near[i] >> shift) & 0xff)) * 2 + detail / 100f * (o - ((wide[i] >> shift) & 0xff));
                    // Then exposure scales, brightness adds, and contrast stretches around 128;
                    // for example, contrast 50 turns 178 into 128 + 50·1.5 = 203.
                    v[ch] = ((v[ch] * expo + brightness) - 128) * (1 + contrast / 100f) + 128;
                }
                // Lightness is taken once after contrast, so all three channels get the same tone
                // offsets.
                float l = luma(v), light = l / 255, dark = 1 - light;
                for (int ch = 0; ch < 3; ch++) {
                    // A pixel at l 255 gets the full highlights/2 and no shadows, while at l 128
                    // each gets about a quarter of its half (0.5² ≈ 0.25). Midtones is full at l
                    // 128 and 0 at 0 or 255.
                    v[ch] += highlights / 2f * light * light + shadows / 2f * dark * dark
                            + midtones / 2f * (1 - Math.abs(l - 128) / 128);
                    // Clamping to 0..255 before the power keeps the base between 0 and 1.
                    v[ch] = 255 * (float) Math.pow(Math.max(0, Math.min(255, v[ch])) / 255, gammaPower);
                }
                float[] r = {rot[0] * v[0] + rot[1] * v[1] + rot[2] * v[2], rot[3] * v[0] + rot[4] * v[1] + rot[5] * v[2],
                        rot[6] * v[0] + rot[7] * v[1] + rot[8] * v[2]};
                l = luma(r);
                // sat is the spread between channels after the hue turn, scaled to 0..1. Vibrance
                // boosts low-spread pixels more; for example, sat 0.2 with vibrance 50 adds
                // 0.5·0.8 = 0.4 to the gain.
                float sat = (Math.max(r[0], Math.max(r[1], r[2])) - Math.min(r[0], Math.min(r[1], r[2]))) / 255;
                float gain = 1 + saturation / 100f + vibrance / 100f * (1 - Math.min(1, sat));
                // Grain comes from a hash of x and y mapped to -1..1, then scaled by 32 and by
                // noise/100. The same pixel therefore gets the same grain on every call.
                float grain = noise / 100f * 32 * (((x * 73856093 ^ y * 19349663) & 0xff) / 127.5f - 1);
                // dx and dy run from -1 to 1 out from the centre, and a corner has dx² + dy² = 2.
                // There vignette 100 keeps 0 of the value and vignette 50 keeps 0.5.
                float dx = (x - w / 2f) / (w / 2f), dy = (y - h / 2f) / (h / 2f), keep = 1 - vignette / 100f * (dx * dx + dy * dy) / 2;
                // Warmth raises red and lowers blue by 0.3 per step; tint lowers green by 0.3 per
                // step.
                float[] shiftRgb = {warmth * .3f, -tint * .3f, -warmth * .3f};
                int out = p & 0xff000000;
                for (int ch = 0; ch < 3; ch++) {
                    int o = (p >> (16 - 8 * ch)) & 0xff;
                    // Saturation and vibrance scale each channel's distance from the lightness,
                    // then the colour shift and grain are added and the vignette factor applied.
                    // The final mix with the original is clamped to 0..255.
                    float n = ((l + (r[ch] - l) * gain) + shiftRgb[ch] + grain) * keep;
                    out |= Math.max(0, Math.min(255, Math.round(o + (n - o) * strength))) << (16 - 8 * ch);
                }
                px[i] = out;
            }
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    private static float luma(float[] v) {
        return .299f * v[0] + .587f * v[1] + .114f * v[2];
    }
}
