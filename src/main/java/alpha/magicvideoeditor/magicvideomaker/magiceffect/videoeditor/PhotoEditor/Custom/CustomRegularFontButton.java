/*
 * A button drawn in the COMFORTAA-REGULAR_0.TTF asset font. Each constructor applies it after
 * super, which replaces any typeface set from XML attributes.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.Custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CustomRegularFontButton extends AppCompatButton {
    public CustomRegularFontButton(Context context) {
        super( context );
        applyFont();
    }

    public void applyFont() {
        // The editor preview keeps the default typeface. At run time each instance loads its own
        // Typeface from assets.
        if (!isInEditMode()) {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/COMFORTAA-REGULAR_0.TTF"));
        }
    }

    public CustomRegularFontButton(Context context, AttributeSet attributeSet) {
        super( context, attributeSet );
        applyFont();
    }

    public CustomRegularFontButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super( context, attributeSet, defStyleAttr );
        applyFont();
    }
}
