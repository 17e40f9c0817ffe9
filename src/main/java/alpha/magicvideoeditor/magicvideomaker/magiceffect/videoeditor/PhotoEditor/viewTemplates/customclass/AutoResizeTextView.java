package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.viewTemplates.customclass;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that auto adjusts text size to fit within the view.
 */
//noinspection deprecation
public class AutoResizeTextView extends AppCompatTextView {

    // Maximum width and height.
    public final RectF availableSpace = new RectF();

    // Paint used to measure the text at candidate sizes.
    public TextPaint sizeTestPaint;

    // Line spacing multiplier and extra spacing used when laying out
    // the text to test for text fit.
    public float spacingMultiplier = 1.0f;
    public float spacingAdd = 0.0f;

    /**
     * Width inside the compound padding, recomputed on every resizeText call.
     */
    public int availableWidth;
    // These are a lower and upper limit on text size. They define the range in
    // which to search for a better measurement.
    public float minTextSize;
    public float maxTextSize;

    // Are we allowed to adjust the text size.
    public boolean sizingEnabled = false;


    public AutoResizeTextView(Context context) {
        this(context, null, android.R.attr.textViewStyle);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    /**
     * The size search can only run after this constructor finishes; until sizingEnabled is set,
     * resizeText returns at once because sizeTester is still null.
     */
    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // To avoid rewriting TextView, when maxLines == -1 it means no restriction (infinity)
        //noinspection all
        if (maxLinesLimit == 0) {
            maxLinesLimit = -1;
        }

        sizeTester = new SizeTester();

        // Set the minimum text size to 12sp.
        minTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                12,
                getResources().getDisplayMetrics());
        // The size from the XML or style becomes the upper bound of the search.
        maxTextSize = this.getTextSize();
        sizeTestPaint = new TextPaint(this.getPaint());
        sizingEnabled = true;
    }

    /**
     * When text changes, ask to resize the text.
     */
    @Override
    public void onTextChanged(final CharSequence text, final int start,
                                 final int before, final int after) {
        super.onTextChanged(text, start, before, after);
        this.resizeText();
    }

    /**
     * If the text view size changed, ask to resize the text.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if ((w != oldw) || (h != oldh)) {
            this.resizeText();
        }
    }

    /**
     * Override the text size method so the maximum text
     * size can be specified.
     *
     * @param size          - Size of the text.
     */
    @Override
    public void setTextSize(final float size) {
        // As in TextView, the value is in scaled pixels; it becomes the upper bound of the search.
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Override the text size method so the maximum text
     * size can be specified.
     *
     * @param unit - The desired dimension unit.
     * @param size - Size of the text in the specified dimension.
     */
    @Override
    public void setTextSize(final int unit, float size) {
        final Context context = super.getContext();
        Resources r;

        if (context == null) {
            r = Resources.getSystem();
        } else {
            r = context.getResources();
        }

        this.maxTextSize = TypedValue.applyDimension(unit, size,
                r.getDisplayMetrics());
        this.resizeText();
    }

    /**
     * Override the set line spacing to set the multiplier and the addition
     * values. They are used to calculate the appropriate text size to use.
     *
     */
    @Override
    public void setLineSpacing(final float add, final float mult) {
        // Kept so the test layouts use the same spacing as the real one.
        super.setLineSpacing(add, mult);
        this.spacingMultiplier = mult;
        this.spacingAdd = add;
    }

    /**
     * Call to resize text after edits have been made.
     */
    public final void resizeText() {
        if(!sizingEnabled) return;

        // Both limits exclude the compound padding; the height limit can still be zero or
        // negative.
        final int heightLimit = this.getMeasuredHeight()
                - this.getCompoundPaddingBottom()
                - this.getCompoundPaddingTop();
        availableWidth = this.getMeasuredWidth()
                - this.getCompoundPaddingLeft()
                - this.getCompoundPaddingRight();

        // An unmeasured view has no width yet, so no size is chosen.
        if ((availableWidth <= 0 )) return;

        sizeTestPaint = new TextPaint(this.getPaint());
        // Make sure the text view is using the correct available width.
        availableSpace.right = availableWidth;
        availableSpace.bottom = heightLimit;
        // Sizes are truncated to whole pixels; if the maximum is not above the minimum, the loop
        // never runs and the text gets the minimum size.
        final int startSize = (int) minTextSize;
        int textSize = (int) maxTextSize;

        final SizeTester sizeTester = this.sizeTester;
        int lastBest = startSize;
        int lo = startSize;
        // The maximum itself is never tested; the search covers [min, max - 1], e.g. min 36, max
        // 100 gives lo 36, hi 99 and first test 67.
        int hi = textSize - 1;
        int testSize;
        while (lo <= hi) {
            testSize = (lo + hi) >>> 1;
            sizeTestPaint.setTextSize(testSize);
            final TransformationMethod tm = this.getTransformationMethod();
            final String text;
            if (tm != null) {
                text = tm.getTransformation(this.getText(), this).toString();
            } else {
                text = this.getText().toString();
            }
            final boolean oneLine = (this.getMaxLines() == 1);
            // Set when the text is known not to fit before its bounds are compared.
            boolean tooLarge = false;
            // A single line is measured unwrapped: the font spacing is its height and the full
            // text width is its width.
            if(oneLine){
                sizeTester.textRect.bottom = sizeTestPaint.getFontSpacing();
                sizeTester.textRect.right = sizeTestPaint.measureText(text);
            } else {
                final StaticLayout layout = new StaticLayout(text, sizeTestPaint, availableWidth,
                        Layout.Alignment.ALIGN_NORMAL, spacingMultiplier, spacingAdd, true);
                // The layout must not need more lines than allowed; -1 means no limit.
                if ((getMaxLines() == -1 || layout.getLineCount() <= getMaxLines())) {
                    sizeTester.textRect.bottom = layout.getHeight();
                    int maxWidth = -1;
                    final int length = layout.getLineCount();
                    for (int i = 0; i < length; i++) {
                        final int end = layout.getLineEnd(i);
                        // Lines may only be broken after a space, a hyphen or the text's own
                        // line break.
                        if (i < length - 1 && end > 0) {
                            final char lastChar = text.charAt(end - 1);
                            final char nextChar = text.charAt(end);
                            if (!isSpaceOrHyphen(lastChar) && lastChar != '\n') {
                                tooLarge = true;
                                break;
                            }
                        }
                        // The widest line becomes the width compared against the available space.
                        if (maxWidth < (layout.getLineRight(i) - layout.getLineLeft(i))) {
                            maxWidth = (int) layout.getLineRight(i) - (int) layout.getLineLeft(i);
                        }
                    }
                    sizeTester.textRect.right = maxWidth;
                } else {
                    tooLarge = true;
                }
            }
            int result;
            if (tooLarge) {
                result = 1;
            } else {
                // availableSpace starts at (0, 0), so the text rectangle is moved there before
                // containment is checked.
                sizeTester.textRect.offsetTo(0, 0);
                if (!availableSpace.contains(sizeTester.textRect)) {
                    result = 1;
                } else {
                    result = -1;
                }
            }
            // Grow when the text fits, shrink otherwise.
            if (result < 0) {
                lastBest = lo;
                lo = testSize + 1;
            } else if (result > 0) {
                hi = testSize - 1;
                lastBest = hi;
            } else {
                break;
            }
        }

        // Set the text view text size to the size determined by the algorithm above.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, lastBest);
    }


    public boolean isSpaceOrHyphen(char c) {
        return (c == ' ') || (c == '-');
    }

    public static class SizeTester {
        public final RectF textRect = new RectF();
    }

    public int maxLinesLimit;
    public final SizeTester sizeTester;

    /**
     * Returns the tracked limit so that -1 can mean unlimited during the fit test.
     */
    @Override
    public int getMaxLines() {
        return maxLinesLimit;
    }

    @Override
    public void setSingleLine(boolean singleLine) {
        super.setSingleLine(singleLine);
        // false removes the limit by storing -1.
        maxLinesLimit = singleLine ? 1 : -1;
        resizeText();
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        this.resizeText();
    }

    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
        this.resizeText();
    }

    @Override
    public void setLines(int lines) {
        super.setLines(lines);
        maxLinesLimit = lines;
        resizeText();
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        maxLinesLimit = maxLines;
        resizeText();
    }

    @Override
    public void setSingleLine() {
        super.setSingleLine();
        maxLinesLimit = 1;
        resizeText();
    }
}
