/*
 * Tests that ClgTextLayoutActivity keeps its text settings in the static textData. Font, text and
 * alignment set on one instance must be picked up by the next. textData is cleared first because
 * it outlives activities and tests.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker.fragment.FontFragment;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

@RunWith(RobolectricTestRunner.class)
public class ClgTextLayoutActivityTest {
    @Test
    public void fontTextAndAlignCarryOverToTheNextScreen() {
        ClgTextLayoutActivity.textData = null;
        ClgTextLayoutActivity first = Robolectric.buildActivity(ClgTextLayoutActivity.class).setup().get();
        assertEquals(first.previewText.getText().toString(), first.canvasView.textData.text);
        Typeface before = first.textInput.getTypeface();
        // Picking grid item 3 must store fontFiles[3] and give the input a new Typeface.
        first.fontGrid.performItemClick(null, 3, 3);
        assertEquals(FontFragment.fontFiles[3], ClgTextLayoutActivity.textData.fontPath);
        assertNotSame(before, first.textInput.getTypeface());
        first.textInput.setText("Hi");
        // Typing and the align button must both write straight into textData.
        assertEquals("Hi", ClgTextLayoutActivity.textData.text);
        first.findViewById(R.id.text_lib_align).performClick();
        assertEquals(Paint.Align.CENTER, ClgTextLayoutActivity.textData.paint.getTextAlign());

        // A fresh instance must show the same text and the very same Typeface object held by
        // textData's paint.
        ClgTextLayoutActivity second = Robolectric.buildActivity(ClgTextLayoutActivity.class).setup().get();
        assertEquals("Hi", second.textInput.getText().toString());
        assertSame(ClgTextLayoutActivity.textData.paint.getTypeface(), second.textInput.getTypeface());
    }
}
