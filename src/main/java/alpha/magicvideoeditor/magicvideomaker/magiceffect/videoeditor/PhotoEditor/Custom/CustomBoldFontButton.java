/*
 * A button that draws its text in the OpenSans-SemiBold font from the app's assets. Every
 * constructor applies the font, so buttons inflated from XML and buttons made in code match.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.Custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CustomBoldFontButton extends AppCompatButton {
    public CustomBoldFontButton(Context context) {
        super( context );
        applyFont();
    }

    public void applyFont() {
        // Skipped in the layout editor preview. At run time createFromAsset throws if the asset
        // file is missing.
        if (!isInEditMode()) {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/OpenSans-SemiBold.ttf"));
        }
    }

    public CustomBoldFontButton(Context context, AttributeSet attributeSet) {
        super( context, attributeSet );
        applyFont();
    }

    public CustomBoldFontButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super( context, attributeSet, defStyleAttr );
        applyFont();
    }
}
