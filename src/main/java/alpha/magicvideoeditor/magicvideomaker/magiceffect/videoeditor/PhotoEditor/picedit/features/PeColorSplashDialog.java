package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.picedit.features;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.picedit.activities.Pe_EditImageActivity;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import unnamed.GrayscaleFilter;

/** Colour splash: the photo in grey; where the user paints, its colour comes back. */
public class PeColorSplashDialog extends DialogFragment {
    public Bitmap sourceBitmap;
    public SplashView splashView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pe_dialog_tool, container, false);
        splashView = new SplashView(getContext(), sourceBitmap);
        ((FrameLayout) view.findViewById(R.id.dialogContent)).addView(splashView);
        view.findViewById(R.id.dialogCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.dialogApply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Pe_EditImageActivity) getActivity()).photoEditorView.setImageSource(splashView.result);
                dismiss();
            }
        });
        return view;
    }

    public static class SplashView extends ImageView {
        public final Bitmap result;
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public float lastX, lastY;

        public SplashView(Context context, Bitmap source) {
            super(context);
            result = new GrayscaleFilter().apply(source);
            setImageBitmap(result);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(source.getWidth() / 15f);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            Matrix inverse = new Matrix();
            getImageMatrix().invert(inverse);
            float[] p = {event.getX(), event.getY()};
            inverse.mapPoints(p);
            if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
                new Canvas(result).drawLine(lastX, lastY, p[0], p[1], paint);
                invalidate();
            }
            lastX = p[0];
            lastY = p[1];
            return true;
        }
    }
}
