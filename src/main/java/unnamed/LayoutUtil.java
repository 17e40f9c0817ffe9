/*
 * Static helpers for inflating views, building path strings and getting a canvas after a preset is
 * applied. The private constructor stops anyone from making an instance.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.editimage.ClgImageEffectFragment;

/** Small helpers shared by the screens. */
public final class LayoutUtil {
    private LayoutUtil() {
    }

    /** Inflates layout with the parent's context, as a RecyclerView row. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        // With attach false, adding the view is left to the caller, as a RecyclerView adapter
        // needs.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Adds preset to the effect fragment's processor chain and gives a canvas on bitmap. */
    public static Canvas presetCanvas(int preset, Bitmap bitmap) {
        // The preset is applied first. The canvas then draws straight into the given bitmap.
        ClgImageEffectFragment.applyPreset(preset);
        return new Canvas(bitmap);
    }

    /** Appends a folder and a sub-path to the builder and returns the whole path. */
    public static String buildPath(StringBuilder builder, String folder, String subPath) {
        // The builder keeps whatever is appended, so reusing it extends the earlier path. For
        // example, start "a/" with folder "b" and sub-path "/c" gives "a/b/c".
        builder.append(folder);
        builder.append(subPath);
        return builder.toString();
    }
}
