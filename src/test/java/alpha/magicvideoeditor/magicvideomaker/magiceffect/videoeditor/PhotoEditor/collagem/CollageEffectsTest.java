/*
 * Walks the effect panel of CollageActi on the second of two photos. It chains effect and filter
 * choices and confirms them, saves the collage, tries a filter and cancels it, then runs each
 * adjust mode of the tilt-shift panel. click and tap press a view or a RecyclerView row and then
 * idle the main looper. photo and shown read the bitmap currently displayed for that photo and its
 * pixel at (5, 5), which every check compares. AsyncTask work runs inline, so each effect has
 * finished by the time the looper is idle.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.collagem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.App.GlobalClass;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.activity.MediaStoreFake;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.editimage.ClgImageEffectFragment;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
public class CollageEffectsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    CollageActi activity;

    void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void tap(int id, int position) {
        RecyclerView row = activity.findViewById(id);
        // The row has no window, so measuring it at exactly 800x80 and laying it out is what
        // creates holders for the visible positions.
        row.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 800, 80);
        row.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    Bitmap photo() {
        // The drawable is read again on every call, because applying, confirming or cancelling an
        // effect can put a different bitmap into the view.
        return ((BitmapDrawable) activity.photoViews.get(1).getDrawable()).getBitmap();
    }

    int shown() {
        return photo().getPixel(5, 5);
    }

    @Test
    public void effectOnTheSelectedPhotoIsShownAndSavedOrCancelled() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MediaStoreFake.install();
        // Photo 0 is green and photo 1 is a 200x200 rgb(200, 40, 40) image; photo 1 is the one
        // edited.
        long[] ids = {MediaStoreFake.add(tmp.getRoot(), "g.png", Color.GREEN, 200, 200, 0),
                MediaStoreFake.add(tmp.getRoot(), "r.png", Color.rgb(200, 40, 40), 200, 200, 0)};
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageActi.class)
                .putExtra("photo_id_list", ids).putExtra("photo_orientation_list", new int[]{0, 0});
        activity = Robolectric.buildActivity(CollageActi.class, intent).setup().get();
        // Selecting photo 1 first makes the effect tool act on that photo.
        activity.photoViews.get(1).performClick();
        click(R.id.effect_tool);
        click(R.id.button_effect);
        tap(R.id.effect_RecyclerView, 1);
        tap(R.id.effect1_RecyclerView, 3);
        click(R.id.button_fx);
        tap(R.id.filter_RecyclerView, 10);
        // The chained choices must produce exactly this colour at (5, 5); tapping a different row
        // position, or tapping in a different order, gives a different result.
        assertEquals(Color.rgb(55, 215, 215), shown());
        click(R.id.effect_ok);
        // Confirming removes the panel's view switcher from the layout.
        assertNull(activity.findViewById(R.id.viewswitcher));

        activity.findViewById(R.id.txt_save).performClick();
        Bitmap collage = BitmapFactory.decodeStream(new FileInputStream(new File(GlobalClass.picturesPath).listFiles()[0]));
        FrameLayout.LayoutParams cell = (FrameLayout.LayoutParams) activity.photoViews.get(1).getLayoutParams();
        int saved = collage.getPixel(cell.leftMargin + cell.width / 2, cell.topMargin + cell.height / 2);
        // The saved collage keeps the confirmed effect: blue at the cell's centre is within 8 of
        // 215.
        assertEquals(215, Color.blue(saved), 8);

        click(R.id.effect_tool);
        click(R.id.button_fx);
        tap(R.id.filter_RecyclerView, 1);
        // Filter row 1 makes red equal blue at (5, 5) in the preview. Cancelling then restores the
        // confirmed colour, so cancel discards only the unconfirmed filter.
        assertEquals(Color.red(shown()), Color.blue(shown()));
        click(R.id.effect_cancel);
        assertEquals(Color.rgb(55, 215, 215), shown());

        click(R.id.effect_tool);
        click(R.id.button_tilt_shift);
        // The panel fragment is looked up by the tag "effects" so the test can drive its seek bar
        // directly.
        ClgImageEffectFragment fx = (ClgImageEffectFragment) activity.getSupportFragmentManager().findFragmentByTag("effects");
        ViewGroup choices = activity.findViewById(R.id.adjust_choices);
        // Modes are chosen by child index in adjust_choices. Each mode works on the result of the
        // one before, because before is read again on every pass.
        for (int mode : new int[]{1, 2, 3, 4, 7, 8, 5}) {
            Bitmap before = photo();
            int centre = before.getPixel(before.getWidth() / 2, before.getHeight() / 2), corner = shown();
            choices.getChildAt(mode).performClick();
            // The slider starts at 50 for every mode except mode 5, which starts at 0. It is then
            // set to 20, or 60 for mode 5, and the stop-touch callback is called by hand because
            // setProgress does not call it.
            assertEquals(mode == 5 ? 0 : 50, fx.seekBar.getProgress());
            fx.seekBar.setProgress(mode == 5 ? 60 : 20);
            fx.seekListener.onStopTrackingTouch(fx.seekBar);
            shadowOf(Looper.getMainLooper()).idle();
            // Every mode must change the corner pixel from its value before that step.
            assertNotEquals("mode " + mode, corner, shown());
            if (mode == 5) {
                Bitmap after = photo();
                // For mode 5 at 60, the corner's green falls to about 0.46 of its earlier value,
                // within 0.05, while the centre's green stays within 3. So the change reaches the
                // edge and leaves the middle.
                assertEquals(0.46, Color.green(shown()) / (double) Color.green(corner), 0.05);
                assertEquals(Color.green(centre), Color.green(after.getPixel(after.getWidth() / 2, after.getHeight() / 2)), 3);
            }
        }
    }
}
