/*
 * Tests ClgImageEffectFragment by hosting it in a bare FragmentActivity with a 40x40 gradient
 * source bitmap. Each test switches the control panel with showControl, then taps a RecyclerView
 * item or drives the seek bar, and checks the bitmap handed to fxCallback. AsyncTask bodies run
 * inline and the main looper is idled after every action, so the callback has fired before any
 * assertion. The static enabled flags are shared by all fragment instances, so they are reset
 * before each test.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.editimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;
import com.zomato.photofilters.FilterPack;

@RunWith(RobolectricTestRunner.class)
public class ClgImageEffectFragmentTest {
    ActivityController<FragmentActivity> controller;
    ClgImageEffectFragment fragment;
    /**
     * result holds the last bitmap passed to fxCallback; tap clears it first, so a refused tap
     * returns null.
     */
    Bitmap source, result;

    @Before
    public void openFragment() {
        // Background work runs on the calling thread, so a render finishes inside the click and
        // only its main-looper callbacks are left for idle() to drain.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // These flags are static and one test sets effectEnabled to true, so clearing them keeps
        // test order from mattering.
        ClgImageEffectFragment.effectEnabled = ClgImageEffectFragment.textureEnabled = ClgImageEffectFragment.blendEnabled = false;
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        // Red spans 30..149, green is fixed at 90 and blue spans 41..150, so no channel sits at 0
        // or 255: inverting and adding 100 brightness never clip, and the photo is never grey to
        // begin with.
        source = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 40; y++)
            for (int x = 0; x < 40; x++)
                source.setPixel(x, y, Color.rgb(30 + (x * 37 + y * 11) % 120, 90, 150 - (x * 13 + y * 29) % 110));
        // The callback and source are set before commitNow, so both are in place when the
        // fragment's view is created.
        fragment = new ClgImageEffectFragment();
        fragment.fxCallback = bitmap -> result = bitmap;
        fragment.setSourceBitmap(source);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    /**
     * Scrolls the row to the item, lays it out, clicks the item's holder, idles the looper and
     * returns what the callback received, or null if nothing was delivered.
     */
    Bitmap tap(int recycler, int position) {
        RecyclerView row = fragment.getView().findViewById(recycler);
        row.scrollToPosition(position);
        // The explicit 800x80 measure and layout binds the view holders; without it
        // findViewHolderForAdapterPosition can return null and the click throws.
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

    /**
     * Stops at the first mismatch; it walks a's size, so b must be at least as large.
     */
    static boolean differs(Bitmap a, Bitmap b) {
        for (int y = 0; y < a.getHeight(); y++)
            for (int x = 0; x < a.getWidth(); x++)
                if (a.getPixel(x, y) != b.getPixel(x, y)) return true;
        return false;
    }

    /**
     * Allows one unit between channels to absorb rounding: (100,101,100) counts as grey,
     * (100,102,100) does not.
     */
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
        // Control 0 is the filter row. At pixel (3,1) the source is red 32, blue 82 (from
        // 37*3+11=122, 122%120=2, and 13*3+29=68), so filter 10 must give red 223 and blue 173.
        fragment.showControl(0);
        assertTrue(grey(tap(R.id.filter_RecyclerView, 1)));
        int[] inverted = rgb(tap(R.id.filter_RecyclerView, 10).getPixel(3, 1));
        assertEquals(255 - Color.red(source.getPixel(3, 1)), inverted[0]);
        assertEquals(255 - Color.blue(source.getPixel(3, 1)), inverted[2]);
        // Every filter from 1 to 20 must change some pixel, and position 0 must return the photo
        // unchanged.
        for (int i = 1; i <= 20; i++) assertTrue("filter " + i, differs(source, tap(R.id.filter_RecyclerView, i)));
        assertTrue(!differs(source, tap(R.id.filter_RecyclerView, 0)));
    }

    @Test
    public void effectKindOpensPresetsTintsAndLights() {
        // Tapping effect kind 1 flips the container to child 3 and sets the static effectEnabled
        // flag.
        fragment.showControl(1);
        tap(R.id.effect_RecyclerView, 1);
        assertEquals(3, fragment.controlContainer.getDisplayedChild());
        assertTrue(ClgImageEffectFragment.effectEnabled);
        assertTrue(grey(tap(R.id.effect1_RecyclerView, 2)));
        // Effect 11 inverts green: the fixed source green of 90 must come back as 165.
        assertEquals(255 - Color.green(source.getPixel(5, 5)), Color.green(tap(R.id.effect1_RecyclerView, 11).getPixel(5, 5)));
        for (int i = 1; i <= 41; i++) {
            // Positions 17..32 are the filter-pack items checked in the next test. The XOR
            // requires every other position to change the photo, except 37, which must leave it
            // unchanged.
            if (i < 17 || i > 32) assertTrue("effect " + i, i == 37 ^ differs(source, tap(R.id.effect1_RecyclerView, i)));
        }
    }

    @Test
    public void filterPackItemsRenderAsApplyEffectGivesThem() {
        // Kind 0 shows container child 2, then control 3 is opened before the effect1 row is
        // tapped.
        fragment.showControl(1);
        tap(R.id.effect_RecyclerView, 0);
        assertEquals(2, fragment.controlContainer.getDisplayedChild());
        fragment.showControl(3);
        assertTrue(grey(tap(R.id.effect1_RecyclerView, 29)));
        // Row position i must equal applyEffect with index i-16, so positions 17..32 cover pack
        // indices 1..16; position 18 is also pinned to Clarendon below.
        for (int i = 17; i <= 32; i++) {
            Bitmap rendered = tap(R.id.effect1_RecyclerView, i);
            assertTrue("pack " + i, differs(source, rendered));
            assertTrue("pack " + i, !differs(ClgImageEffectFragment.applyEffect(fragment.getActivity(), i - 16, source, true, false, true), rendered));
        }
        assertTrue(!differs(FilterPack.getClarendon(null).processFilter(source), tap(R.id.effect1_RecyclerView, 18)));
        // Index 37 with every flag false yields null rather than a bitmap.
        assertNull(ClgImageEffectFragment.applyEffect(fragment.getActivity(), 37, source, false, false, false));
    }

    @Test
    public void overlayTextureAndBorderAreLaidOnTheAdjustedPhoto() {
        // Control 4 shows child 4, with the auto-set button visible and a colour filter on
        // img_blur.
        fragment.showControl(4);
        assertEquals(4, fragment.controlContainer.getDisplayedChild());
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.button_auto_set_parameters).getVisibility());
        assertNotNull(((ImageView) fragment.getView().findViewById(R.id.img_blur)).getColorFilter());
        // A programmatic setProgress does not send onStopTrackingTouch, so the test calls it to
        // start the render; progress 70 maps to brightness 100.
        fragment.seekBar.setProgress(70);
        fragment.seekListener.onStopTrackingTouch(fragment.seekBar);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100, fragment.params.brightness);
        // At (20,20) blue is 150-(840%110)=80, so the brightened photo must show 180.
        assertEquals(Color.blue(source.getPixel(20, 20)) + 100, Color.blue(result.getPixel(20, 20)));

        // The overlay raises red at the centre while brightness stays applied (green at (1,1) is
        // still 90+100). The texture then lowers red, the border whitens the corner, and the
        // texture remains under the border.
        fragment.showControl(2);
        int before = Color.red(result.getPixel(20, 20));
        assertTrue(Color.red(tap(R.id.overlay_RecyclerView, 1).getPixel(20, 20)) > before);
        assertEquals(Color.green(source.getPixel(1, 1)) + 100, Color.green(result.getPixel(1, 1)));
        int overlaid = Color.red(result.getPixel(20, 20));
        assertTrue(Color.red(tap(R.id.texture_RecyclerView, 1).getPixel(20, 20)) < overlaid);
        assertEquals(Color.WHITE, tap(R.id.border_RecyclerView, 1).getPixel(1, 1));
        assertTrue(Color.red(result.getPixel(20, 20)) < overlaid);
    }

    @Test
    public void sliderBlursAndTiltShiftBlursOnlyAwayFromTheCentre() {
        // Control 10 with adjustMode 6 makes the slider set blurRadius; progress 40 gives 10, and
        // the blur must halve the red range along row 20.
        fragment.showControl(10);
        fragment.params.adjustMode = 6;
        fragment.seekBar.setProgress(40);
        fragment.seekListener.onStopTrackingTouch(fragment.seekBar);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, fragment.params.blurRadius);
        assertTrue(spread(result) < spread(source) / 2);

        // With blur off, the radial tilt must leave the centre pixel exact and change at least one
        // corner.
        fragment.params.blurRadius = 0;
        fragment.params.tilt = new TiltContext(TiltContext.TiltMode.RADIAL, 40, 40);
        fragment.runRender();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(source.getPixel(20, 20), result.getPixel(20, 20));
        assertTrue(source.getPixel(0, 0) != result.getPixel(0, 0) || source.getPixel(39, 39) != result.getPixel(39, 39));

        // A flat green source must come out flat green at both corners, which shows runRender
        // reads the source swapped in by setSourceBitmap.
        Bitmap green = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        fragment.setSourceBitmap(green);
        fragment.runRender();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.GREEN, result.getPixel(0, 0));
        assertEquals(Color.GREEN, result.getPixel(39, 39));
    }

    /**
     * Red range along row 20, over columns 4..35 only, leaving four pixels at each edge out of the
     * measure.
     */
    static int spread(Bitmap b) {
        int min = 255, max = 0;
        for (int x = 4; x < 36; x++) {
            min = Math.min(min, Color.red(b.getPixel(x, 20)));
            max = Math.max(max, Color.red(b.getPixel(x, 20)));
        }
        return max - min;
    }

    @Test
    public void lockedItemsAreRefusedAndOutOfRangeIndicesFallBack() {
        // With only two free items, position 5 is locked: no bitmap is delivered and effectIndex
        // stays 0.
        fragment.filterAdapter.freeItemLimit = 2;
        assertNull(tap(R.id.filter_RecyclerView, 5));
        assertEquals(0, fragment.params.effectIndex);

        // effectIndex 30 and overlayIndex 9 are set directly, out of the rows' ranges. The render
        // must still deliver and apply only brightness: red at (2,2) is 30+96 = 126, so 166 is
        // expected.
        fragment.params.brightness = 40;
        fragment.params.effectIndex = 30;
        fragment.params.overlayIndex = 9;
        fragment.runRender();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.red(source.getPixel(2, 2)) + 40, Color.red(result.getPixel(2, 2)));

        // After recreate, brightness 40 survives, exposure reads 50 though it was never set, and
        // effectIndex comes back as 0 rather than 30.
        controller.recreate();
        ClgImageEffectFragment restored = (ClgImageEffectFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals(40, restored.params.brightness);
        assertEquals(50, restored.params.exposure);
        assertEquals(0, restored.params.effectIndex);
    }
}
