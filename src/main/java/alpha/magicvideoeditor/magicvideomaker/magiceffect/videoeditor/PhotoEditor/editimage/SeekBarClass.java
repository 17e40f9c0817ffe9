/*
 * Adds only a getter that returns the slider's thumb drawable. The constructor that takes
 * attributes lets the slider be declared in layout XML.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.editimage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/** The adjustment slider; its thumb's bounds place the value label above it. */
public class SeekBarClass extends AppCompatSeekBar {
    public SeekBarClass(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Drawable getSeekBarThumb() {
        return getThumb();
    }
}
