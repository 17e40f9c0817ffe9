/*
 * Crops a photo with a rectangle that is kept in the bitmap's own pixel coordinates. CropView maps
 * each touch back into bitmap space. A down event picks the corner nearest the touch, and move
 * events drag that corner. onDraw maps the rectangle forward onto the screen. apply cuts the
 * rectangle out of sourceBitmap and passes the result to callback, so both sourceBitmap and
 * callback must be set before the dialog opens.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.picedit.features.crop;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.picedit.features.PeToolDialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/** Crops the Pe photo: dragging a corner of the frame moves it; apply hands the cropped photo back. */
public class PeCropDialogFragment extends PeToolDialog {
    public interface OnCropPhoto {
        void finishCrop(Bitmap bitmap);
    }

    public Bitmap sourceBitmap;
    public OnCropPhoto callback;
    public CropView cropView;

    @Override
    protected View createContent() {
        cropView = new CropView(getContext(), sourceBitmap);
        return cropView;
    }

    @Override
    protected void apply() {
        RectF r = cropView.cropRect;
        // The edges are truncated to int. Because the rectangle stays inside the bitmap and is at
        // least 1 px on each side, the cut has a non-empty size and stays within the photo's
        // bounds.
        callback.finishCrop(Bitmap.createBitmap(sourceBitmap, (int) r.left, (int) r.top, (int) r.width(), (int) r.height()));
    }

    /** The photo with the crop frame, kept in the photo's own pixels. */
    public static class CropView extends ImageView {
        public final RectF cropRect;
        public final Paint paint = new Paint();
        /**
         * Bit 0 of corner selects the right edge and bit 1 the bottom edge. The values are 0
         * top-left, 1 top-right, 2 bottom-left and 3 bottom-right.
         */
        public int corner;

        public CropView(Context context, Bitmap bitmap) {
            super(context);
            setImageBitmap(bitmap);
            // The frame starts out covering the whole photo.
            cropRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4);
            paint.setColor(Color.WHITE);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            Matrix inverse = new Matrix();
            getImageMatrix().invert(inverse);
            float[] p = {event.getX(), event.getY()};
            inverse.mapPoints(p);
            // Touches are clamped to the photo's size in bitmap pixels, so dragging past the image
            // pins the edge at the photo's border.
            float x = Math.max(0, Math.min(p[0], getDrawable().getIntrinsicWidth()));
            float y = Math.max(0, Math.min(p[1], getDrawable().getIntrinsicHeight()));
            // Each axis picks whichever edge is nearer to the touch. On a tie the right or bottom
            // edge wins.
            boolean left = Math.abs(x - cropRect.left) < Math.abs(x - cropRect.right);
            boolean top = Math.abs(y - cropRect.top) < Math.abs(y - cropRect.bottom);
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // For example, a touch near the right and top edges gives 1 + 0 = 1, the top-right
                // corner.
                corner = (left ? 0 : 1) + (top ? 0 : 2);
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                // Each moved edge stays at least 1 px away from the opposite edge, so the
                // rectangle can never invert or collapse to zero width or height.
                if (corner % 2 == 0) cropRect.left = Math.min(x, cropRect.right - 1);
                else cropRect.right = Math.max(x, cropRect.left + 1);
                if (corner < 2) cropRect.top = Math.min(y, cropRect.bottom - 1);
                else cropRect.bottom = Math.max(y, cropRect.top + 1);
                invalidate();
            }
            return true;
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            RectF shown = new RectF();
            // The image matrix carries the bitmap-space rectangle into view coordinates, so the
            // frame lines up with the scaled photo.
            getImageMatrix().mapRect(shown, cropRect);
            canvas.drawRect(shown, paint);
        }
    }
}
