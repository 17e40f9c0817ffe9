/*
 * Turns the photo grey and lets the user paint its original colours back, inside the frame that
 * PeToolDialog supplies. createContent wraps sourceBitmap in a SplashView, so sourceBitmap must be
 * set before the dialog builds its view. The view shows a grey copy of the photo and draws finger
 * strokes straight into that copy. apply hands the same painted copy to the editor's photo view,
 * so whatever was painted before Apply is what the editor receives.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.picedit.features;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.picedit.activities.Pe_EditImageActivity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;


import unnamed.GrayscaleFilter;

/** Colour splash: the photo in grey; where the user paints, its colour comes back. */
public class PeColorSplashDialog extends PeToolDialog {
    public Bitmap sourceBitmap;
    public SplashView splashView;

    @Override
    protected View createContent() {
        splashView = new SplashView(getContext(), sourceBitmap);
        return splashView;
    }

    @Override
    protected void apply() {
        ((Pe_EditImageActivity) getActivity()).photoEditorView.setImageSource(splashView.result);
    }

    public static class SplashView extends ImageView {
        public final Bitmap result;
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public float lastX, lastY;

        public SplashView(Context context, Bitmap source) {
            super(context);
            result = new GrayscaleFilter().apply(source);
            setImageBitmap(result);
            // The shader reads the original photo at the same coordinates the stroke is drawn at,
            // so a stroke restores exactly the source pixels beneath it. CLAMP repeats the edge
            // pixels for any part of a stroke that falls outside the photo.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            // The brush width is measured in photo pixels, not screen pixels: a 450-px-wide photo
            // gets a 30-px brush, whatever the zoom.
            paint.setStrokeWidth(source.getWidth() / 15f);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            Matrix inverse = new Matrix();
            // The inverse of the image matrix turns a touch point on the view into a pixel
            // position in result, which is the space the canvas draws in.
            getImageMatrix().invert(inverse);
            float[] p = {event.getX(), event.getY()};
            inverse.mapPoints(p);
            // A down event only records the start point. Each later event draws a segment from the
            // previous point, so quick moves still leave an unbroken stroke.
            if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
                // This draws into result itself, the bitmap the view shows and the one apply
                // passes on. No separate copy is kept.
                new Canvas(result).drawLine(lastX, lastY, p[0], p[1], paint);
                invalidate();
            }
            lastX = p[0];
            lastY = p[1];
            return true;
        }
    }
}
