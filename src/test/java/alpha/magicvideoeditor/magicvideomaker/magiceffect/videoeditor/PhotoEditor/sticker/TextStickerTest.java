package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker.canvas.CanvasTextView;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;
import unnamed.StickerBitmaps;
import unnamed.StickerTapListener;

@RunWith(RobolectricTestRunner.class)
public class TextStickerTest {
    AppCompatActivity activity;
    FrameLayout container;
    StickerBitmaps bitmaps = new StickerBitmaps();

    @Before
    public void openScreen() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    ClgTextLibFragment openEditor(TextData data) {
        new StickerTapListener(bitmaps, activity, android.R.id.content, container).onSingleTap(data);
        shadowOf(Looper.getMainLooper()).idle();
        return bitmaps.textFragment;
    }

    void ok(ClgTextLibFragment editor) {
        editor.okButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void okPlacesTextThatATapReopensForEditing() {
        ClgTextLibFragment editor = openEditor(null);
        editor.textEditText.setText("Hello");
        ok(editor);
        assertFalse(editor.isAdded());
        CanvasTextView view = (CanvasTextView) container.getChildAt(0);
        assertEquals("Hello", view.textData.text);

        float[] c = view.corners();
        StickerGalleryTest.touch(container, android.view.MotionEvent.ACTION_DOWN, (c[0] + c[4]) / 2, (c[1] + c[5]) / 2);
        StickerGalleryTest.touch(container, android.view.MotionEvent.ACTION_UP, (c[0] + c[4]) / 2, (c[1] + c[5]) / 2);
        shadowOf(Looper.getMainLooper()).idle();
        ClgTextLibFragment again = bitmaps.textFragment;
        assertNotSame(editor, again);
        assertEquals("Hello", again.textEditText.getText().toString());
        again.textEditText.setText("Bye");
        ok(again);
        assertEquals(1, container.getChildCount());
        assertSame(view, container.getChildAt(0));
        assertEquals("Bye", view.textData.text);
    }

    @Test
    public void emptyTextIsRefusedWithAToast() {
        ClgTextLibFragment editor = openEditor(null);
        ok(editor);
        assertEquals(activity.getString(R.string.canvas_enter_text), ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isAdded());
        assertEquals(0, container.getChildCount());
    }

    Bitmap place(Consumer<ClgTextLibFragment> option) {
        ClgTextLibFragment editor = openEditor(null);
        editor.textEditText.setText("Ab\nWide line");
        option.accept(editor);
        ok(editor);
        CanvasTextView view = (CanvasTextView) container.getChildAt(0);
        Bitmap bitmap = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        container.removeView(view);
        return bitmap;
    }

    static void seek(ClgTextLibFragment editor, int id, int progress) {
        ((SeekBar) editor.getView().findViewById(id)).setProgress(progress);
    }

    @Test
    public void eachTextOptionChangesTheDrawnText() {
        Bitmap plain = place(e -> { });
        assertFalse(plain.sameAs(place(e -> e.fontGrid.performItemClick(null, 0, 0))));
        assertFalse(plain.sameAs(place(e -> e.colorGrid.performItemClick(null, 2, 2))));
        assertFalse(plain.sameAs(place(e -> seek(e, R.id.seekbar_text_color_opacity, 100))));
        assertFalse(plain.sameAs(place(e -> e.alignButton.performClick())));
        assertFalse(plain.sameAs(place(e -> e.yesButton.performClick())));
        Bitmap background = place(e -> e.bgColorGrid.performItemClick(null, 1, 1));
        assertFalse(plain.sameAs(background));
        assertFalse(background.sameAs(place(e -> {
            e.bgColorGrid.performItemClick(null, 1, 1);
            seek(e, R.id.seekbar_text_background_color_opacity, 100);
        })));
    }
}
