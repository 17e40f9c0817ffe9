package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.editimage.ClgImageEffectFragment;

/** Small helpers shared by the screens. */
public final class LayoutUtil {
    private LayoutUtil() {
    }

    /** Adds preset to the effect fragment's processor chain and gives a canvas on bitmap. */
    public static Canvas presetCanvas(int preset, Bitmap bitmap) {
        ClgImageEffectFragment.applyPreset(preset);
        return new Canvas(bitmap);
    }
}
