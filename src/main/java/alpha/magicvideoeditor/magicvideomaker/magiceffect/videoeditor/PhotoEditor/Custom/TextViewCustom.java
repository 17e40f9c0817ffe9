/*
 * A text view drawn in the OpenSans-Regular asset font in bold style. Each constructor applies it
 * after super, overriding any typeface or style from XML.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.Custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewCustom extends AppCompatTextView {
    public TextViewCustom(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super( context, attributeSet, defStyleAttr );
        applyFont();
    }

    /**
     * There is no isInEditMode guard here, so the layout editor preview loads the asset too.
     */
    public void applyFont() {
        // Drawn bold, synthetically if the font has no bold face.
        setTypeface( Typeface.createFromAsset(getContext().getAssets(), "font/OpenSans-Regular.ttf"), Typeface.BOLD);
    }

    public TextViewCustom(Context context, AttributeSet attributeSet) {
        super( context, attributeSet );
        applyFont();
    }

    public TextViewCustom(Context context) {
        super( context );
        applyFont();
    }
}
