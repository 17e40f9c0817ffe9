/*
 * Checks text stickers on the collage screen: the editor fragment that creates and re-edits them,
 * placing them and drawing them into the saved collage, and their TextData surviving
 * serialization. It also checks that each styling option changes the rendered pixels, plus two
 * helper views, CustomRelativeLayout and AutoResizeTextView. Every test opens the shared two-photo
 * collage from StickerGalleryTest. openEditor and ok bracket each edit: the text tool opens a
 * fresh ClgTextLibFragment through activity.textBitmaps, and OK closes it, and the looper must be
 * idled after each so the fragment transactions commit. place builds a sticker, renders it alone
 * to a bitmap and removes it, so repeated calls start from the same container.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.activity.MediaStoreFake;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.collagem.CollageActi;
import android.content.Intent;
import android.graphics.Color;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker.canvas.CanvasTextView;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker.canvas.CustomRelativeLayout;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.viewTemplates.customclass.AutoResizeTextView;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

@RunWith(RobolectricTestRunner.class)
public class TextStickerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    CollageActi activity;
    FrameLayout container;

    @Before
    public void openScreen() throws Exception {
        activity = StickerGalleryTest.openCollage(tmp.getRoot());
        container = activity.container;
    }

    ClgTextLibFragment openEditor() {
        activity.findViewById(R.id.text_tool).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the editor the activity currently holds. A later open or a tap on a placed text
        // replaces this reference with a new fragment.
        return activity.textBitmaps.textFragment;
    }

    void ok(ClgTextLibFragment editor) {
        editor.okButton.performClick();
        // Idling lets the OK handler's fragment removal and view insertion run before the test
        // inspects them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void okPlacesTextThatATapReopensForEditing() {
        ClgTextLibFragment editor = openEditor();
        editor.textEditText.setText("Hello");
        ok(editor);
        // A successful OK closes the editor. The text view becomes the container's third child,
        // after the two photos.
        assertFalse(editor.isAdded());
        CanvasTextView view = (CanvasTextView) container.getChildAt(2);
        assertEquals("Hello", view.textData.text);
        Bitmap saved = android.graphics.BitmapFactory.decodeFile(activity.saveCollage().getPath());
        container.removeView(view);
        // Saving again without the text view must give a different image, which proves the text is
        // drawn into the saved collage. The view is put back afterwards for the re-edit below.
        assertFalse(saved.sameAs(android.graphics.BitmapFactory.decodeFile(activity.saveCollage().getPath())));
        container.addView(view);

        float[] c = view.corners();
        // A DOWN followed by an UP at the text's centre, with no movement, counts as a tap and
        // reopens the editor.
        StickerGalleryTest.touch(container, android.view.MotionEvent.ACTION_DOWN, (c[0] + c[4]) / 2, (c[1] + c[5]) / 2);
        StickerGalleryTest.touch(container, android.view.MotionEvent.ACTION_UP, (c[0] + c[4]) / 2, (c[1] + c[5]) / 2);
        shadowOf(Looper.getMainLooper()).idle();
        ClgTextLibFragment again = activity.textBitmaps.textFragment;
        assertNotSame(editor, again);
        assertEquals("Hello", again.textEditText.getText().toString());
        again.textEditText.setText("Bye");
        ok(again);
        // Re-editing updates the existing view in place: the child count stays at 3 and the same
        // instance now holds "Bye".
        assertEquals(3, container.getChildCount());
        assertSame(view, container.getChildAt(2));
        assertEquals("Bye", view.textData.text);
    }

    @Test
    public void touchesReachTheCustomLayoutsHandler() {
        // Written as an anonymous subclass. The same DOWN event is dispatched twice, first with no
        // handler, which returns false, and then with a handler, whose true result
        // dispatchTouchEvent passes back.
        CustomRelativeLayout layout = new CustomRelativeLayout(activity) { };
        android.view.MotionEvent down = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0);
        assertFalse(layout.dispatchTouchEvent(down));
        layout.setTouchEventHandler(event -> true);
        assertTrue(layout.dispatchTouchEvent(down));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void autoResizeTextKeepsItsSpSizeAcrossALineBreak() {
        AutoResizeTextView view = new AutoResizeTextView(activity);
        // The view is measured at exactly 1000x1000 first, so it has a size to fit text into
        // before the text changes.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        view.setTextSize(20);
        view.setText("Ab\nCd");
        // The qualifier fixes the screen density, so the expected pixel size is stable. The size
        // set in sp must survive setting two-line text.
        assertEquals(39, view.getTextSize(), 0);
    }

    @Test
    public void textDataSurvivesAParcel() {
        // The constructor argument becomes the paint's text size, as the 30 checked after the
        // round trip shows.
        TextData data = new TextData(30);
        data.setTextColor(Color.RED);
        data.paint.setTextAlign(android.graphics.Paint.Align.RIGHT);
        data.matrix.setTranslate(7, 9);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        parcel.writeSerializable(data);
        // Rewinds the parcel so the read starts at the object just written.
        parcel.setDataPosition(0);
        TextData back = (TextData) parcel.readSerializable();
        // The round trip must keep the id, colour, size, alignment and matrix, since the Paint and
        // Matrix are rebuilt rather than stored directly.
        assertEquals(data.id, back.id);
        assertEquals(Color.RED, back.paint.getColor());
        assertEquals(30, back.paint.getTextSize(), 0);
        assertEquals(android.graphics.Paint.Align.RIGHT, back.paint.getTextAlign());
        assertEquals(data.matrix, back.matrix);
    }

    @Test
    public void emptyTextIsRefusedWithAToastAndBackClosesOnlyTheEditor() {
        ClgTextLibFragment editor = openEditor();
        // OK with no text typed shows the enter-text toast and keeps the editor open. No view is
        // added, so the container still holds only the two photos.
        ok(editor);
        assertEquals(activity.getString(R.string.canvas_enter_text), ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isAdded());
        assertEquals(2, container.getChildCount());
        // Back closes only the editor; the collage activity keeps running.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(editor.isAdded());
        assertFalse(activity.isFinishing());
    }

    Bitmap place(Consumer<ClgTextLibFragment> option) {
        ClgTextLibFragment editor = openEditor();
        // Two lines of different widths, so that alignment has a visible effect on the drawn text.
        editor.textEditText.setText("Ab\nWide line");
        option.accept(editor);
        ok(editor);
        CanvasTextView view = (CanvasTextView) container.getChildAt(2);
        Bitmap bitmap = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws only the text view onto a transparent canvas the size of the container. Bitmaps
        // from different calls are therefore comparable pixel for pixel.
        view.draw(new Canvas(bitmap));
        // Removing the view keeps child index 2 free for the next call.
        container.removeView(view);
        return bitmap;
    }

    static void seek(ClgTextLibFragment editor, int id, int progress) {
        ((SeekBar) editor.getView().findViewById(id)).setProgress(progress);
    }

    @Test
    public void eachTextOptionChangesTheDrawnText() {
        // Each option is applied on its own to a fresh sticker and compared with the unstyled
        // rendering. Grid options are picked by item position.
        Bitmap plain = place(e -> { });
        assertFalse(plain.sameAs(place(e -> e.fontGrid.performItemClick(null, 0, 0))));
        assertFalse(plain.sameAs(place(e -> e.colorGrid.performItemClick(null, 2, 2))));
        assertFalse(plain.sameAs(place(e -> seek(e, R.id.seekbar_text_color_opacity, 100))));
        assertFalse(plain.sameAs(place(e -> e.alignButton.performClick())));
        assertFalse(plain.sameAs(place(e -> e.yesButton.performClick())));
        Bitmap background = place(e -> e.bgColorGrid.performItemClick(null, 1, 1));
        assertFalse(plain.sameAs(background));
        // Background opacity is checked against a rendering with the same background colour, so
        // only the opacity differs.
        assertFalse(background.sameAs(place(e -> {
            e.bgColorGrid.performItemClick(null, 1, 1);
            seek(e, R.id.seekbar_text_background_color_opacity, 100);
        })));
    }
}
