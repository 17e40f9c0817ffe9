package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.editimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

@RunWith(RobolectricTestRunner.class)
public class ClgImageEffectFragmentTest {
    ClgImageEffectFragment fragment;
    Bitmap source, result;

    @Before
    public void openFragment() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ClgImageEffectFragment.effectEnabled = ClgImageEffectFragment.textureEnabled = ClgImageEffectFragment.blendEnabled = false;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        source = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 40; y++)
            for (int x = 0; x < 40; x++)
                source.setPixel(x, y, Color.rgb(30 + (x * 37 + y * 11) % 120, 90, 150 - (x * 13 + y * 29) % 110));
        fragment = new ClgImageEffectFragment();
        fragment.fxCallback = bitmap -> result = bitmap;
        fragment.setSourceBitmap(source);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    Bitmap tap(int recycler, int position) {
        RecyclerView row = fragment.getView().findViewById(recycler);
        row.scrollToPosition(position);
        row.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 800, 80);
        result = null;
        row.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    static int[] rgb(int p) {
        return new int[]{Color.red(p), Color.green(p), Color.blue(p)};
    }

    static boolean differs(Bitmap a, Bitmap b) {
        for (int y = 0; y < a.getHeight(); y++)
            for (int x = 0; x < a.getWidth(); x++)
                if (a.getPixel(x, y) != b.getPixel(x, y)) return true;
        return false;
    }

    static boolean grey(Bitmap b) {
        for (int y = 0; y < b.getHeight(); y++)
            for (int x = 0; x < b.getWidth(); x++) {
                int[] c = rgb(b.getPixel(x, y));
                if (Math.abs(c[0] - c[1]) > 1 || Math.abs(c[1] - c[2]) > 1) return false;
            }
        return true;
    }

    @Test
    public void filterRowGivesEachFilter() {
        fragment.showControl(0);
        assertTrue(grey(tap(R.id.filter_RecyclerView, 1)));
        int[] inverted = rgb(tap(R.id.filter_RecyclerView, 10).getPixel(3, 1));
        assertEquals(255 - Color.red(source.getPixel(3, 1)), inverted[0]);
        assertEquals(255 - Color.blue(source.getPixel(3, 1)), inverted[2]);
        for (int i = 1; i <= 20; i++) assertTrue("filter " + i, differs(source, tap(R.id.filter_RecyclerView, i)));
        assertTrue(!differs(source, tap(R.id.filter_RecyclerView, 0)));
    }
}
