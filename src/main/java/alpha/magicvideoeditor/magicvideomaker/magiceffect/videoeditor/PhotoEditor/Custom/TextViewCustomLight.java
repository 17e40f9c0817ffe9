/*
 * A text view drawn in the OpenSans-SemiBold asset font with bold style. Each constructor sets it
 * after super, replacing any typeface from XML.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.Custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewCustomLight extends AppCompatTextView {
    public TextViewCustomLight(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super( context, attributeSet, defStyleAttr );
        applyFont();
    }

    /**
     * Applies the same face and style as TextViewCustomBold and TextViewCustomMedium, so all three
     * render alike.
     */
    public void applyFont() {
        // Drawn bold on top of the SemiBold face.
        setTypeface( Typeface.createFromAsset(getContext().getAssets(), "font/OpenSans-SemiBold.ttf"), Typeface.BOLD);
    }

    public TextViewCustomLight(Context context, AttributeSet attributeSet) {
        super( context, attributeSet );
        applyFont();
    }

    public TextViewCustomLight(Context context) {
        super( context );
        applyFont();
    }
}
