/*
 * Whole-photo effects for the editor, each building a new bitmap and leaving its input unchanged.
 * cloneBitmap makes the mutable ARGB_8888 copy that overlay uses as its drawing target.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.picedit.filters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/** Whole-photo effects of the Pe editor; each returns a new bitmap. */
public class FilterUtils {
    public static Bitmap cloneBitmap(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    /** Square tiles of one colour each, about 1/40 of the photo's width. */
    public static Bitmap mosaic(Bitmap bitmap) {
        // For an 800-px-wide photo the tile is 20 px, so it shrinks to 40 px across. Photos
        // narrower than 80 px get 1-px tiles and are returned unchanged in appearance.
        int tile = Math.max(1, bitmap.getWidth() / 40);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / tile), Math.max(1, bitmap.getHeight() / tile), true);
        // Scaling back up without filtering turns each small pixel into a hard-edged block of one
        // colour.
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), false);
    }

    /** The photo tinted with colour in mode, drawn over the photo, so it stays as opaque as the photo. */
    public static Bitmap overlay(Bitmap bitmap, int color, PorterDuff.Mode mode) {
        Bitmap out = cloneBitmap(bitmap);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(color, mode));
        // The tinted photo is drawn over the untinted copy, so the mode blends the tint with the
        // original pixels.
        new Canvas(out).drawBitmap(bitmap, 0, 0, paint);
        return out;
    }
}
