/*
 * Stand-in for the photo filter library com.zomato.photofilters (not served by any registry here):
 * the sixteen named filters the effect fragment uses, written from its calls. Each is pure Java
 * tone work on the pixels (tone curves, brightness, contrast, saturation); no native part.
 */
package com.zomato.photofilters;

import android.content.Context;
import android.graphics.Bitmap;

public class FilterPack {

    /** Tone curves (all channels, then red, green, blue), brightness, contrast, saturation, in that order. */
    public static class Filter {
        int[] rgb, red, green, blue;
        int brightness;
        float contrast = 1, saturation = 1;

        /** Points x0, y0, x1, y1, ... (0..255) of a curve joined by straight lines. */
        static int[] curve(int... points) {
            int[] lut = new int[256];
            for (int x = 0; x < 256; x++) {
                int i = 2;
                while (i < points.length - 2 && points[i] < x) i += 2;
                int x0 = points[i - 2], y0 = points[i - 1], x1 = points[i], y1 = points[i + 1];
                lut[x] = x <= x0 ? y0 : x >= x1 ? y1 : y0 + (y1 - y0) * (x - x0) / (x1 - x0);
            }
            return lut;
        }

        Filter tone(int brightness, float contrast, float saturation) {
            this.brightness = brightness;
            this.contrast = contrast;
            this.saturation = saturation;
            return this;
        }

        /** A new ARGB_8888 bitmap: src with this filter's tone work; alpha kept. */
        public Bitmap processFilter(Bitmap src) {
            // Unlike the library's Filter, whose processFilter writes into the bitmap passed in
            // (so that bitmap must be mutable) and returns that same bitmap, this leaves src
            // untouched and returns a new bitmap.
            int w = src.getWidth(), h = src.getHeight();
            int[] px = new int[w * h];
            src.getPixels(px, 0, w, 0, 0, w, h);
            for (int i = 0; i < px.length; i++) {
                int p = px[i];
                float[] c = {(p >> 16) & 0xff, (p >> 8) & 0xff, p & 0xff};
                int[][] curves = {red, green, blue};
                for (int ch = 0; ch < 3; ch++) {
                    int v = (int) c[ch];
                    if (rgb != null) v = rgb[v];
                    if (curves[ch] != null) v = curves[ch][v];
                    c[ch] = ((v + brightness) - 128) * contrast + 128;
                }
                float l = .299f * c[0] + .587f * c[1] + .114f * c[2];
                int out = p & 0xff000000;
                for (int ch = 0; ch < 3; ch++) {
                    out |= Math.max(0, Math.min(255, Math.round(l + (c[ch] - l) * saturation))) << (16 - 8 * ch);
                }
                px[i] = out;
            }
            Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            result.setPixels(px, 0, w, 0, 0, w, h);
            return result;
        }
    }

    private static Filter filter(int[] rgb, int[] red, int[] green, int[] blue) {
        Filter f = new Filter();
        f.rgb = rgb;
        f.red = red;
        f.green = green;
        f.blue = blue;
        return f;
    }

    /** Lifted shadows, livelier colour. */
    public static Filter getAweStruckVibeFilter(Context context) {
        return filter(Filter.curve(0, 30, 128, 140, 255, 255), null, null, null).tone(0, 1.1f, 1.3f);
    }

    /** Blue pushed up, a little harder. */
    public static Filter getAmazonFilter(Context context) {
        return filter(null, null, null, Filter.curve(0, 20, 128, 160, 255, 255)).tone(0, 1.2f, 1);
    }

    /** Brighter, warm and muted. */
    public static Filter getOldManFilter(Context context) {
        return filter(null, Filter.curve(0, 20, 255, 255), null, null).tone(30, 1.3f, 0.8f);
    }

    /** Red world: red raised, strong contrast. */
    public static Filter getMarsFilter(Context context) {
        return filter(null, Filter.curve(0, 40, 128, 170, 255, 255), null, null).tone(10, 1.5f, 1);
    }

    /** Soft warm morning light. */
    public static Filter getRiseFilter(Context context) {
        return filter(Filter.curve(0, 25, 255, 255), Filter.curve(0, 10, 128, 145, 255, 255), null, null).tone(20, 0.9f, 1.1f);
    }

    /** Bright spring colour with a blue tinge. */
    public static Filter getAprilFilter(Context context) {
        return filter(null, null, null, Filter.curve(0, 30, 255, 255)).tone(5, 1.5f, 1.5f);
    }

    /** Deep shadows, bright highlights (an S curve). */
    public static Filter getStarLitFilter(Context context) {
        return filter(Filter.curve(0, 0, 64, 40, 192, 215, 255, 255), null, null, null);
    }

    /** Cool night: red lowered, blue raised, rich colour. */
    public static Filter getNightWhisperFilter(Context context) {
        return filter(Filter.curve(0, 0, 128, 110, 255, 255), Filter.curve(0, 0, 255, 220), null,
                Filter.curve(0, 40, 255, 255)).tone(0, 1, 1.5f);
    }

    /** Lime: green raised. */
    public static Filter getLimeStutterFilter(Context context) {
        return filter(null, null, Filter.curve(0, 30, 128, 165, 255, 255), null);
    }

    /** Very bright and green-washed. */
    public static Filter getHaanFilter(Context context) {
        return filter(null, null, Filter.curve(0, 15, 255, 255), null).tone(60, 1.3f, 1);
    }

    /** Blue wash, brighter. */
    public static Filter getBlueMessFilter(Context context) {
        return filter(null, Filter.curve(0, 0, 255, 230), null, Filter.curve(0, 50, 255, 255)).tone(30, 1.2f, 1);
    }

    /** Black and white. */
    public static Filter getAdeleFilter(Context context) {
        return filter(null, null, null, null).tone(0, 1.1f, 0);
    }

    /** Bright black and white, more contrast. */
    public static Filter getCruzFilter(Context context) {
        return filter(null, null, null, null).tone(20, 1.3f, 0);
    }

    /** Harsh, very bright black and white. */
    public static Filter getMetropolis(Context context) {
        return filter(null, null, null, null).tone(70, 1.7f, 0);
    }

    /** Black and white from a warmed image. */
    public static Filter getAudreyFilter(Context context) {
        return filter(null, Filter.curve(0, 0, 128, 160, 255, 255), null, null).tone(0, 1, 0);
    }

    /** Crisp and colourful, blue shadows. */
    public static Filter getClarendon(Context context) {
        return filter(null, null, null, Filter.curve(0, 35, 255, 255)).tone(0, 1.2f, 1.35f);
    }
}
