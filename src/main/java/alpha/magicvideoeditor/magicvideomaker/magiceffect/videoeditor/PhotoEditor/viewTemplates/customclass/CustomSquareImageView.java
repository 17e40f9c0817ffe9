/*
 * An ImageView whose measured height is always set to the same value as its measured width, namely
 * the width measure spec it receives.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.viewTemplates.customclass;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CustomSquareImageView extends ImageView {
    public CustomSquareImageView(final Context context) {

        super(context);

    }

    public CustomSquareImageView(final Context context, final AttributeSet attrs) {

        super(context, attrs);

    }

    @Override

    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The superclass measures first so that its internal state is set up, and then its result
        // is replaced by the width spec for both dimensions.
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);

    }
}
