/*
 * A plain mutable holder with public fields. Unset fields start at 0, the neutral value, except
 * the plasma scale, zoom and frequency, the light alpha and strength, which have their own
 * defaults.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.editimage.Effectparam;

/**
 * One light preset of HdrLightHelper. The plasma light: its level (0..100 percent), the scale
 * (percent) of its diagonal waves, zoom (pixels per wave at frequency 1), frequency, and colour
 * with alpha. The adjustments run -100..100 with 0 neutral; offsetX/offsetY shift the adjusted
 * rectangle; strength 50 applies the adjustments fully.
 */
public class HdrParameter {
    public int plasmaLevel, plasmaScale = 100, plasmaZoom = 40, plasmaFrequency = 1;
    public int lightRed, lightGreen, lightBlue, lightAlpha = 255;
    public int contrast, brightness, saturation, exposure, highlights, gamma, shadows, vibrance, hue, midtones;
    public int sharpness, noise, detail, warmth, tint, vignette;
    public int offsetX, offsetY, strength = 50;
}
