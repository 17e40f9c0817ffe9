/*
 * Holds a text sticker's state, copies it from another sticker, and turns it into a serialized
 * form and back. The canvas view reads the public fields directly. After deserialization the paint
 * is rebuilt from the colour, size and alignment that follow the default fields, so writeObject
 * and readObject must keep the same order. The matrix is the transform that getMatrix returns.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.UUID;

/**
 * One text sticker: its text, the paint it is drawn with, the baseline of its last line at (x, y),
 * the asset path of its font, its background colour and opacity, and an id that finds the canvas
 * view showing it. The paint is not serializable: its colour, size and alignment are written
 * instead, and the font is loaded again from fontPath by the editor.
 */
public class TextData extends BaseData {
    public String text = "Preview Text";
    /**
     * Transient because Paint can't be serialized. readObject sets no typeface, so a deserialized
     * paint uses the default typeface until loadFont runs again.
     */
    public transient Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float x, y;
    public String fontPath;
    public int bgAlpha = 255;
    /**
     * The default has zero alpha, so no background shows until a colour with alpha is chosen.
     */
    public int bgColor = 0x00FFFFFF;
    /**
     * copyFrom copies the id as well, so a copy still finds the same view.
     */
    public String id = UUID.randomUUID().toString();
    public MyMatrix matrix = new MyMatrix();

    public TextData() {
        paint.setColor(Color.WHITE);
    }

    public TextData(float textSize) {
        this();
        paint.setTextSize(textSize);
    }

    public void copyFrom(TextData data) {
        text = data.text;
        // A new Paint built from the source's, so a later change to one sticker's paint doesn't
        // alter the other's.
        paint = new Paint(data.paint);
        x = data.x;
        y = data.y;
        fontPath = data.fontPath;
        bgAlpha = data.bgAlpha;
        bgColor = data.bgColor;
        id = data.id;
        // The matrix is set in place rather than shared, so this object keeps its own matrix
        // instance.
        matrix.set(data.matrix);
    }

    public void loadFont(String path, Context context) {
        fontPath = path;
        paint.setTypeface(Typeface.createFromAsset(context.getAssets(), path));
    }

    /** Sets the colour and keeps the opacity; returns the colour the paint now has. */
    public int setTextColor(int color) {
        // setColor replaces the alpha with the colour's own; saving it first and restoring it
        // afterwards keeps the opacity the user picked.
        int alpha = paint.getAlpha();
        paint.setColor(color);
        paint.setAlpha(alpha);
        return paint.getColor();
    }

    /** The chosen background colour, its own alpha scaled by bgAlpha (0..255). */
    public int getBackgroundColor() {
        // Example: a bgColor alpha of 255 with bgAlpha 128 gives 255*128/255 = 128. The
        // multiplication comes before the integer division, so small values aren't truncated to 0
        // early.
        return Color.argb(Color.alpha(bgColor) * bgAlpha / 255, Color.red(bgColor),
                Color.green(bgColor), Color.blue(bgColor));
    }

    @Override
    public MyMatrix getMatrix() {
        return matrix;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeInt(paint.getColor());
        out.writeFloat(paint.getTextSize());
        // readObject maps the ordinal back through Paint.Align.values(), so the enum order must be
        // the same on both ends.
        out.writeInt(paint.getTextAlign().ordinal());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Deserialization skips field initializers, so the paint is recreated here with the same
        // ANTI_ALIAS_FLAG.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(in.readInt());
        paint.setTextSize(in.readFloat());
        paint.setTextAlign(Paint.Align.values()[in.readInt()]);
    }
}
