/*
 * Draws a TextData as multi-line text on the sticker canvas. contentBounds derives a padded box
 * from the paint's metrics and the text's lines. drawContent fills that same box with the
 * background colour, then draws each line upward from the last baseline. Both methods are
 * StickerView overrides, and the optional tap listener is set after construction.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker.canvas;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker.StickerView;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker.TextData;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import unnamed.StickerSelectListener;
import unnamed.StickerTapListener;

/**
 * A text sticker: draws the lines of a TextData, the last baseline at (x, y), aligned by the
 * paint within the widest line, over its background colour. Moves, scales, rotates and deletes
 * like a StickerView, through the TextData's matrix; a tap hands the text to the tap listener.
 */
public class CanvasTextView extends StickerView {
    public TextData textData;
    public StickerTapListener singleTapListener;
    public Paint backgroundPaint = new Paint();
    public static final float PADDING = 12;

    public CanvasTextView(Context context, TextData textData, Bitmap deleteBitmap, Bitmap scaleBitmap,
                          Bitmap editBitmap, Bitmap switchBitmap, Bitmap barBitmap) {
        // The TextData is handed to the superclass as well as kept here, so both work on the same
        // sticker object and its matrix.
        super(context, null, textData, deleteBitmap, scaleBitmap, -1, null);
        this.textData = textData;
    }

    public void setTextSelected(boolean selected) {
        setSelected(selected);
    }

    public void setTextAndStickerViewSelectedListener(StickerSelectListener listener) {
        setTextAndStickerSelectedListener(listener);
    }

    public void setSingleTapListener(StickerTapListener listener) {
        singleTapListener = listener;
    }

    public float lineHeight() {
        // Ascent is negative, so descent minus ascent gives the full height of one line and the
        // spacing between baselines.
        return textData.paint.descent() - textData.paint.ascent();
    }

    public float maxLineWidth(String[] lines) {
        float width = 0;
        for (String line : lines) {
            // Example: lines measuring 20 and 40 give 40. Empty text still yields one empty line,
            // so the width is 0.
            width = Math.max(width, textData.paint.measureText(line));
        }
        return width;
    }

    @Override
    public RectF contentBounds() {
        // String.split drops trailing empty strings, so a trailing newline adds no line to the
        // box.
        String[] lines = textData.text.split("\n");
        // Example: three lines, y 100, ascent -30, descent 8, line height 38: top = 100 - 30 - 76
        // = -6. With 12 padding the box runs from -18 to 100 + 8 + 12 = 120.
        float top = textData.y + textData.paint.ascent() - (lines.length - 1) * lineHeight();
        // The box always starts at x whatever the alignment; drawContent moves the drawing anchor
        // inside it instead.
        return new RectF(textData.x - PADDING, top - PADDING,
                textData.x + maxLineWidth(lines) + PADDING, textData.y + textData.paint.descent() + PADDING);
    }

    @Override
    public void drawContent(Canvas canvas) {
        backgroundPaint.setColor(textData.getBackgroundColor());
        // The background is drawn first so the text lies on top of it.
        canvas.drawRect(contentBounds(), backgroundPaint);
        String[] lines = textData.text.split("\n");
        float width = maxLineWidth(lines);
        Paint.Align align = textData.paint.getTextAlign();
        // Example: a widest line of 40 with CENTER alignment puts the anchor at x + 20, so each
        // line is centred on the widest one.
        float anchor = textData.x + (align == Paint.Align.CENTER ? width / 2 : align == Paint.Align.RIGHT ? width : 0);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], anchor, textData.y - (lines.length - 1 - i) * lineHeight(), textData.paint);
        }
    }

    @Override
    public void onTap() {
        // With no listener set, a tap does nothing.
        if (singleTapListener != null) {
            singleTapListener.onSingleTap(textData);
        }
    }
}
