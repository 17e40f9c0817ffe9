/*
 * Checks FontFragment on its own, hosted in a plain AppCompatActivity. The test shows OK refusing
 * empty text, typing updating the preview, a font grid pick setting the font path, and the colour
 * picker dialog colouring both the preview and the stored paint. At the end OK copies the typed
 * text into textData.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;
import unnamed.ColorPickerDialog;

@RunWith(RobolectricTestRunner.class)
public class FontFragmentTest {
    @Test
    public void previewTakesTextFontAndColourAndOkRefusesThePlaceholder() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FontFragment fragment = new FontFragment();
        // commitNow attaches the fragment synchronously, so its view and fields exist on the next
        // line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.getView().findViewById(R.id.button_font_ok).performClick();
        // With nothing typed, OK only shows the enter-text toast.
        assertEquals(activity.getString(R.string.canvas_enter_text), ShadowToast.getTextOfLatestToast());

        fragment.editText.setText("Hey");
        assertEquals("Hey", fragment.textView.getText().toString());
        ((GridView) fragment.getView().findViewById(R.id.gridview_font)).performItemClick(null, 5, 5);
        // A font pick records the path at the same index in FontFragment.fontFiles.
        assertEquals(FontFragment.fontFiles[5], fragment.textData.fontPath);
        fragment.getView().findViewById(R.id.button_text_color).performClick();
        // The colour button opens a ColorPickerDialog. Its grid position 2 gives red.
        ColorPickerDialog dialog = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        dialog.grid.performItemClick(null, 2, 2);
        assertEquals(Color.RED, fragment.textView.getCurrentTextColor());
        assertEquals(Color.RED, fragment.textData.paint.getColor());
        fragment.getView().findViewById(R.id.button_font_ok).performClick();
        assertEquals("Hey", fragment.textData.text);
        // Runs anything OK posted, so it completes inside the test.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
