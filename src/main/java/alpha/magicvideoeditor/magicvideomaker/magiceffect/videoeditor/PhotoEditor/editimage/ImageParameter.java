/*
 * Eleven ints go through the parcel as one int array and the three floats follow one by one. The
 * Parcel constructor reads them back in exactly that order, so a new field must be added at the
 * same place in writeToParcel, in the Parcel constructor and in copyFrom. reset restores the
 * defaults by copying a fresh instance.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.editimage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The edits ClgImageEffectFragment applies to one photo: adjustments (all neutral at 0 except
 * exposure, neutral at 50), the selected effect, overlay, texture and border indices, and the
 * tilt-shift mask. The tilt mask holds a shader, so it is not parcelled.
 */
public class ImageParameter implements Parcelable {
    public int contrast, brightness, exposure = 50, saturation, hue, blurRadius, adjustMode;
    public int effectIndex, borderIndex, overlayIndex, textureIndex;
    public float vignette, highlight, shadow;
    public TiltContext tilt;

    public ImageParameter() {
    }

    protected ImageParameter(Parcel in) {
        // The array positions must match writeToParcel: 0 is contrast, in order through 10,
        // textureIndex.
        int[] ints = in.createIntArray();
        contrast = ints[0];
        brightness = ints[1];
        exposure = ints[2];
        saturation = ints[3];
        hue = ints[4];
        blurRadius = ints[5];
        adjustMode = ints[6];
        effectIndex = ints[7];
        borderIndex = ints[8];
        overlayIndex = ints[9];
        textureIndex = ints[10];
        // The floats come after the array, in the order they were written.
        vignette = in.readFloat();
        highlight = in.readFloat();
        shadow = in.readFloat();
    }

    /** Takes every value of other; the tilt mask is shared, not copied. */
    public void copyFrom(ImageParameter other) {
        contrast = other.contrast;
        brightness = other.brightness;
        exposure = other.exposure;
        saturation = other.saturation;
        hue = other.hue;
        blurRadius = other.blurRadius;
        adjustMode = other.adjustMode;
        effectIndex = other.effectIndex;
        borderIndex = other.borderIndex;
        overlayIndex = other.overlayIndex;
        textureIndex = other.textureIndex;
        vignette = other.vignette;
        highlight = other.highlight;
        shadow = other.shadow;
        tilt = other.tilt;
    }

    public void reset() {
        // A fresh instance holds the field defaults, so this sets exposure back to 50 and tilt to
        // null.
        copyFrom(new ImageParameter());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // tilt is not written, so an instance recreated from the parcel has tilt null.
        dest.writeIntArray(new int[]{contrast, brightness, exposure, saturation, hue, blurRadius, adjustMode,
                effectIndex, borderIndex, overlayIndex, textureIndex});
        dest.writeFloat(vignette);
        dest.writeFloat(highlight);
        dest.writeFloat(shadow);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageParameter> CREATOR = new Creator<ImageParameter>() {
        @Override
        public ImageParameter createFromParcel(Parcel in) {
            return new ImageParameter(in);
        }

        @Override
        public ImageParameter[] newArray(int size) {
            return new ImageParameter[size];
        }
    };
}
