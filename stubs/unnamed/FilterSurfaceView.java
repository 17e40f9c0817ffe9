/*
 * Stand-in for the GL filter engine's image view, which is not served. It takes the engine's
 * config strings ("@adjust <name> <value>" segments, as the app's own patterns write them) and
 * applies brightness, contrast, saturation and warmth to the source bitmap with a colour matrix.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class FilterSurfaceView extends ImageView {
    public Bitmap source, result;
    public final List<String> names = new ArrayList<>();
    public final List<Float> values = new ArrayList<>();

    public FilterSurfaceView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_XY);
    }

    public void setSource(Bitmap bitmap) {
        source = bitmap;
        setFilterWithConfig("");
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        result = bitmap;
        super.setImageBitmap(bitmap);
    }

    public void setFilterWithConfig(String config) {
        parse(config, names, values);
        setImageBitmap(apply(source, names, values));
    }

    public static void parse(String config, List<String> names, List<Float> values) {
        names.clear();
        values.clear();
        String[] parts = config.trim().split("\\s+");
        // Takes tokens three at a time as command, name and value, and ignores the command word,
        // so only single-value adjust segments are read and any other filter command in the config
        // is lost or misread.
        for (int i = 0; i + 2 < parts.length; i += 3) {
            names.add(parts[i + 1]);
            values.add(Float.parseFloat(parts[i + 2].replace(",", "")));
        }
    }

    public static Bitmap apply(Bitmap source, String config) {
        List<String> names = new ArrayList<>();
        List<Float> values = new ArrayList<>();
        parse(config, names, values);
        return apply(source, names, values);
    }

    public void setFilterIntensityForIndex(float intensity, int index, boolean process) {
        if (index >= values.size()) return;
        values.set(index, intensity);
        if (process) setImageBitmap(apply(source, names, values));
    }

    public static Bitmap apply(Bitmap source, List<String> names, List<Float> values) {
        ColorMatrix matrix = new ColorMatrix();
        for (int i = 0; i < names.size(); i++) {
            float v = values.get(i);
            ColorMatrix step = new ColorMatrix();
            // Any other name adds an identity step, so it leaves the image unchanged here,
            // although the GL engine offers more adjustments than these four.
            switch (names.get(i)) {
                case "brightness":
                    step.set(new float[]{1, 0, 0, 0, v * 255, 0, 1, 0, 0, v * 255, 0, 0, 1, 0, v * 255, 0, 0, 0, 1, 0});
                    break;
                case "contrast":
                    float t = 128 * (1 - v);
                    step.set(new float[]{v, 0, 0, 0, t, 0, v, 0, 0, t, 0, 0, v, 0, t, 0, 0, 0, 1, 0});
                    break;
                case "saturation":
                    step.setSaturation(v);
                    break;
                case "warmth":
                    step.setScale(1 + v, 1, 1 - v, 1);
                    break;
            }
            matrix.postConcat(step);
        }
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(source, 0, 0, paint);
        return out;
    }
}
