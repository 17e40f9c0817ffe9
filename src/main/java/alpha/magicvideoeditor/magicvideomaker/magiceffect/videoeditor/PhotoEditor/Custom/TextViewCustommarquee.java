/*
 * A bold text view in the OpenSans-SemiBold asset font that keeps marquee scrolling running. It
 * always reports focus and passes on only focus gains, so neither view nor window focus loss stops
 * the marquee.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.Custom;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewCustommarquee extends AppCompatTextView {
    public TextViewCustommarquee(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super( context, attributeSet, defStyleAttr );
        applyFont();
    }

    public void applyFont() {
        setTypeface( Typeface.createFromAsset(getContext().getAssets(), "font/OpenSans-SemiBold.ttf"), Typeface.BOLD);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Only focus gains reach TextView. A loss is dropped, so TextView never sees the view lose
        // focus and does not stop the marquee for that reason.
        if (focused) {
            super.onFocusChanged( focused, direction, previouslyFocusedRect );
        }
    }

    // Always report focus so the marquee keeps scrolling
    @Override
    public boolean isFocused() {
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // The same applies to the window: losing window focus is not forwarded, so another window
        // taking focus does not stop the marquee.
        if (hasWindowFocus) {
            super.onWindowFocusChanged( hasWindowFocus );
        }
    }

    public TextViewCustommarquee(Context context, AttributeSet attributeSet) {
        super( context, attributeSet );
        applyFont();
    }

    public TextViewCustommarquee(Context context) {
        super( context );
        applyFont();
    }
}
