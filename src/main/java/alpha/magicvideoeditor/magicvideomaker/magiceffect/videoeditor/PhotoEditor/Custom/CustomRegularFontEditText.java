/*
 * An EditText whose text is drawn in the OpenSans-SemiBold asset font. Each constructor sets the
 * font after super, so it replaces any typeface given in XML.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.Custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomRegularFontEditText extends AppCompatEditText {
    public CustomRegularFontEditText(Context context) {
        super( context );
        applyFont();
    }

    public void applyFont() {
        // Skipped in the layout editor preview. At run time a missing asset makes createFromAsset
        // throw.
        if (!isInEditMode()) {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/OpenSans-SemiBold.ttf"));
        }
    }

    public CustomRegularFontEditText(Context context, AttributeSet attributeSet) {
        super( context, attributeSet );
        applyFont();
    }

    public CustomRegularFontEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super( context, attributeSet, defStyleAttr );
        applyFont();
    }
}
