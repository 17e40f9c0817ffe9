/*
 * Layers a filter surface under a brush layer inside the sticker view, all kept to the photo's
 * shape. setImageSource loads a photo and clears strokes and stickers; onMeasure then fits the
 * view to the surface's result; getCurrentBitmap draws the whole view into a bitmap of the
 * result's size.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.picedit.pesticker.PeStickerView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import ja.burhanrashid52.photoeditor.DrawingView;

/**
 * The Pe editor's photo: the filter engine's view showing the photo, the brush strokes over it and
 * the stickers on top. It keeps the photo's aspect ratio, so view and photo map by one scale.
 */
public class FilterImageView extends PeStickerView {
    public final FilterSurfaceView glSurfaceView;
    public final DrawingView brushDrawingView;

    public FilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        glSurfaceView = new FilterSurfaceView(context);
        brushDrawingView = new DrawingView(context);
        addView(glSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added after the surface, so strokes draw above the photo.
        addView(brushDrawingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The new photo replaces strokes and stickers, which are baked into it by getCurrentBitmap. */
    public void setImageSource(Bitmap bitmap) {
        glSurfaceView.setSource(bitmap);
        brushDrawingView.clearAll();
        stickers.clear();
        setHandlingSticker(null);
        requestLayout();
    }

    /** The photo as shown, at its own size: filter result, strokes and stickers. */
    public Bitmap getCurrentBitmap() {
        Bitmap shown = glSurfaceView.result;
        // With no size yet the scale below would divide by zero, so the filter result is returned
        // as it is.
        if (getWidth() == 0) {
            return shown;
        }
        Sticker selected = currentSticker;
        // The selection is cleared for the draw and restored after, so the export is drawn with no
        // sticker selected.
        currentSticker = null;
        Bitmap bitmap = Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A 1000x800 result shown at 500x400 scales by 2, so the view's drawing covers the whole
        // bitmap.
        canvas.scale((float) shown.getWidth() / getWidth(), (float) shown.getHeight() / getHeight());
        draw(canvas);
        currentSticker = selected;
        return bitmap;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Bitmap shown = glSurfaceView.result;
        if (shown != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec), height = MeasureSpec.getSize(heightMeasureSpec);
            // The smaller ratio fits the whole photo: 1000x500 in 800x800 gives min(0.8, 1.6) =
            // 0.8, so the view becomes 800x400.
            float scale = Math.min((float) width / shown.getWidth(), (float) height / shown.getHeight());
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(shown.getWidth() * scale), MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(shown.getHeight() * scale), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
