/*
 * Tests Pe_EditImageActivity on a 1000x700dp screen. start writes the bitmap to a temporary PNG
 * and launches the editor with its "path" extra. Each test taps a tool in toolsLayout, works its
 * panel or dialog through clicks and synthetic MotionEvents, and reads the result from
 * photoEditorView.glSurfaceView.source, the current preview bitmap or the saved file. AsyncTasks
 * run inline, and idle() advances the main looper 100 ms after each step so posted and briefly
 * delayed work completes. Most tests use a 200x100 photo, where (100,50) is the centre.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.picedit.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.App.GlobalClass;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.picedit.features.PeColorSplashDialog;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.picedit.features.crop.PeCropDialogFragment;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.picedit.features.insta.InstaDialog;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.EditingToolsAdapter;
import unnamed.Sticker;
import unnamed.ToolType;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1000dp-h700dp")
public class PeEditImageActivityTest {
    /**
     * At 100 per channel there is room to brighten past 200, and overlaid colours stay visible on
     * it.
     */
    static final int GREY = Color.rgb(100, 100, 100);

    /**
     * For tests that only need the activity; start also returns the controller, which recreate
     * requires.
     */
    static Pe_EditImageActivity open(Bitmap bitmap) throws Exception {
        return start(bitmap).get();
    }

    static ActivityController<Pe_EditImageActivity> start(Bitmap bitmap) throws Exception {
        // PNG at quality 100 is lossless, so the editor loads exactly the pixels written here.
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Pe_EditImageActivity.class).putExtra("path", file.getPath());
        ActivityController<Pe_EditImageActivity> controller = Robolectric.buildActivity(Pe_EditImageActivity.class, intent).setup();
        // Lets the photo load before the test starts tapping tools.
        idle();
        return controller;
    }

    static Bitmap solid(int color) {
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** Red and blue pixels in turn, so that blur and mosaic show at once. */
    static Bitmap checker() {
        Bitmap bitmap = solid(Color.BLUE);
        // Starting each column at x%2 makes (0,0) red and (1,0) and (0,1) blue, so every pixel
        // differs from its four neighbours.
        for (int x = 0; x < 200; x++) for (int y = (x % 2); y < 100; y += 2) bitmap.setPixel(x, y, Color.RED);
        return bitmap;
    }

    @Before
    public void runTasksInline() {
        // Set before every test because closingInsta swaps in a capturing executor; inline
        // execution makes saves and renders finish inside the click.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
    }

    static void idle() {
        // idleFor rather than idle, so that messages posted up to 100 ms ahead also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Clicks every adapter position whose tool matches and does nothing if none does; a holder
     * that is not laid out makes findViewHolderForAdapterPosition return null and the click throw.
     */
    static void tap(Pe_EditImageActivity activity, ToolType tool) {
        RecyclerView list = (RecyclerView) activity.toolsLayout;
        EditingToolsAdapter adapter = (EditingToolsAdapter) list.getAdapter();
        for (int i = 0; i < adapter.tools.size(); i++) {
            if (adapter.tools.get(i).tool == tool) list.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        idle();
    }

    static void pick(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * The source is read right after the click with no idle, so the apply must finish during
     * performClick.
     */
    static Bitmap apply(Pe_EditImageActivity activity) {
        activity.findViewById(R.id.applyTool).performClick();
        return activity.photoEditorView.glSurfaceView.source;
    }

    static void touch(View view, int action, float x, float y) {
        // downTime 0 and metaState 0 are enough for the editor's single-pointer handling here.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void adjustSliderRaisesBrightness() throws Exception {
        Pe_EditImageActivity activity = open(solid(GREY));
        tap(activity, ToolType.ADJUST);
        // Full progress must lift the 100 grey above 200 in red.
        activity.adjustSeekBar.setProgress(100);
        assertTrue(Color.red(apply(activity).getPixel(100, 50)) > 200);
    }

    @Test
    public void filterThumbnailTurnsThePhotoGrey() throws Exception {
        Pe_EditImageActivity activity = open(solid(Color.RED));
        tap(activity, ToolType.FILTER);
        // Thumbnail 1 must turn pure red grey, so red and blue come out equal.
        pick(activity.thumbList, 1);
        int pixel = apply(activity).getPixel(100, 50);
        assertEquals(Color.red(pixel), Color.blue(pixel));
    }

    @Test
    public void overlayTintsThePhotoAndKeepsItOpaque() throws Exception {
        Pe_EditImageActivity activity = open(solid(GREY));
        tap(activity, ToolType.OVERLAY);
        // Overlay 0 must tint toward red. Every other colour, each picked after tapping the tool
        // again, must leave the photo fully opaque.
        pick(activity.thumbList, 0);
        int pixel = apply(activity).getPixel(100, 50);
        assertTrue(Color.red(pixel) > Color.blue(pixel));
        for (int i = 1; i < Pe_EditImageActivity.OVERLAY_COLORS.length; i++) {
            tap(activity, ToolType.OVERLAY);
            pick(activity.thumbList, i);
            assertEquals(255, Color.alpha(apply(activity).getPixel(100, 50)));
        }
    }

    @Test
    public void cropDragsACornerToASmallerPhoto() throws Exception {
        Pe_EditImageActivity activity = open(solid(GREY));
        tap(activity, ToolType.CROP);
        PeCropDialogFragment crop = (PeCropDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CropDialogFragment");
        // Bitmap points (1,1) and (100,50) are mapped into view coordinates, so dragging the
        // top-left handle to the centre must leave about 100x50, within 2 pixels.
        Matrix matrix = crop.cropView.getImageMatrix();
        float[] points = {1, 1, 100, 50};
        matrix.mapPoints(points);
        touch(crop.cropView, MotionEvent.ACTION_DOWN, points[0], points[1]);
        touch(crop.cropView, MotionEvent.ACTION_MOVE, points[2], points[3]);
        crop.getView().findViewById(R.id.dialogApply).performClick();
        Bitmap photo = activity.photoEditorView.glSurfaceView.source;
        assertEquals(100, photo.getWidth(), 2);
        assertEquals(50, photo.getHeight(), 2);
    }

    @Test
    public void brushStrokeIsSavedIntoThePhotoEditorFolder() throws Exception {
        Pe_EditImageActivity activity = open(solid(GREY));
        tap(activity, ToolType.BRUSH);
        // Colour 2 is the one expected in the file as #F44336. The stroke runs across the middle
        // row, so the centre takes the colour while row 5 stays grey.
        pick((RecyclerView) activity.findViewById(R.id.brushColors), 2);
        View brush = activity.photoEditor.brushDrawingView;
        touch(brush, MotionEvent.ACTION_DOWN, 0, brush.getHeight() / 2f);
        touch(brush, MotionEvent.ACTION_MOVE, brush.getWidth() / 2f, brush.getHeight() / 2f);
        touch(brush, MotionEvent.ACTION_MOVE, brush.getWidth(), brush.getHeight() / 2f);
        touch(brush, MotionEvent.ACTION_UP, brush.getWidth(), brush.getHeight() / 2f);
        apply(activity);
        activity.findViewById(R.id.save).performClick();
        // Exactly one file is expected, so the folder must start empty; listFiles returns null if
        // it does not exist.
        File[] saved = new File(GlobalClass.photoEditorPath).listFiles();
        assertEquals(1, saved.length);
        Bitmap file = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(Color.parseColor("#F44336"), file.getPixel(100, 50));
        assertEquals(GREY, file.getPixel(100, 5));
    }

    @Test
    public void blurMixesNeighbouringPixels() throws Exception {
        Pe_EditImageActivity activity = open(checker());
        tap(activity, ToolType.BLUR);
        // The checker starts with a red gap of 255 between neighbours; after blurring it must be
        // under 40.
        Bitmap photo = apply(activity);
        assertTrue(Math.abs(Color.red(photo.getPixel(100, 50)) - Color.red(photo.getPixel(101, 50))) < 40);
    }

    @Test
    public void mosaicPreviewsTilesAndCancelDropsThem() throws Exception {
        Pe_EditImageActivity activity = open(checker());
        tap(activity, ToolType.MOSAIC);
        // The mosaic preview merges (0,0) and (1,0), which start red and blue. Cancel must restore
        // both and show the tools list again.
        Bitmap preview = activity.photoEditorView.getCurrentBitmap();
        assertEquals(preview.getPixel(0, 0), preview.getPixel(1, 0));
        activity.findViewById(R.id.cancelTool).performClick();
        Bitmap photo = activity.photoEditorView.getCurrentBitmap();
        assertEquals(Color.RED, photo.getPixel(0, 0));
        assertEquals(Color.BLUE, photo.getPixel(1, 0));
        assertEquals(View.VISIBLE, activity.toolsLayout.getVisibility());
    }

    @Test
    public void colourSplashBringsColourBackWherePainted() throws Exception {
        Pe_EditImageActivity activity = open(solid(Color.RED));
        tap(activity, ToolType.SPLASH);
        PeColorSplashDialog splash = (PeColorSplashDialog) activity.getSupportFragmentManager().findFragmentByTag("ColorSplashDialog");
        // Bitmap point (20,50) is mapped to view coordinates and painted, so it keeps exact red
        // while (180,50), far from the stroke, turns grey.
        float[] point = {20, 50};
        splash.splashView.getImageMatrix().mapPoints(point);
        touch(splash.splashView, MotionEvent.ACTION_DOWN, point[0], point[1]);
        touch(splash.splashView, MotionEvent.ACTION_MOVE, point[0] + 1, point[1]);
        splash.getView().findViewById(R.id.dialogApply).performClick();
        Bitmap photo = activity.photoEditorView.glSurfaceView.source;
        assertEquals(Color.RED, photo.getPixel(20, 50));
        int grey = photo.getPixel(180, 50);
        assertEquals(Color.red(grey), Color.green(grey));
    }

    @Test
    public void instaFramesThePhotoInTheChosenRatio() throws Exception {
        Pe_EditImageActivity activity = open(solid(Color.RED));
        tap(activity, ToolType.INSTA);
        InstaDialog insta = (InstaDialog) activity.getSupportFragmentManager().findFragmentByTag("InstaDialog");
        // The extra idle lets the dialog finish loading its lists before items are picked.
        idle();
        pick(insta.fixedRatioList, 1);
        insta.getView().findViewById(R.id.background).performClick();
        idle();
        pick(insta.backgroundList, 1);
        insta.getView().findViewById(R.id.border).performClick();
        insta.onColorSelected("#2196F3");
        ((SeekBar) insta.getView().findViewById(R.id.paddingInsta)).setProgress(10);
        idle();
        insta.getView().findViewById(R.id.imgSave).performClick();
        idle();
        Bitmap photo = activity.photoEditorView.glSurfaceView.source;
        // Ratio item 1 must give a 4:5 photo. Background item 1 makes the corner white, and the
        // blue border with padding 10 must show at one tenth of the height. Saving must dismiss
        // the dialog.
        assertEquals(4f / 5, (float) photo.getWidth() / photo.getHeight(), 0.02f);
        assertEquals(Color.WHITE, photo.getPixel(1, 1));
        assertEquals(Color.parseColor("#2196F3"), photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 10));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("InstaDialog"));
    }

    @Test
    public void instaKeepsThePhotoThroughARotationAndFramesItForTheNewScreen() throws Exception {
        ActivityController<Pe_EditImageActivity> controller = start(solid(Color.RED));
        tap(controller.get(), ToolType.INSTA);
        // Recreating with the dialog open must keep the red photo in both the photo view and the
        // blur view; saving without picking a ratio must give a square result.
        controller.recreate();
        idle();
        Pe_EditImageActivity activity = controller.get();
        InstaDialog insta = (InstaDialog) activity.getSupportFragmentManager().findFragmentByTag("InstaDialog");
        assertEquals(Color.RED, ((BitmapDrawable) insta.instagramPhoto.getDrawable()).getBitmap().getPixel(100, 50));
        assertEquals(Color.RED, ((BitmapDrawable) insta.blurView.getDrawable()).getBitmap().getPixel(100, 50));
        insta.getView().findViewById(R.id.imgSave).performClick();
        idle();
        Bitmap photo = activity.photoEditorView.glSurfaceView.source;
        assertEquals(photo.getWidth(), photo.getHeight());
    }

    @Test
    public void closingInstaWhileItSavesLeavesTheEditorTouchable() throws Exception {
        Pe_EditImageActivity activity = open(solid(Color.RED));
        tap(activity, ToolType.INSTA);
        InstaDialog insta = (InstaDialog) activity.getSupportFragmentManager().findFragmentByTag("InstaDialog");
        idle();
        List<Runnable> saving = new ArrayList<>();
        // The save task is captured instead of run, so the close click lands while saving is
        // pending. Running the task afterwards must not leave FLAG_NOT_TOUCHABLE set on the
        // window.
        ShadowPausedAsyncTask.overrideExecutor(saving::add);
        insta.getView().findViewById(R.id.imgSave).performClick();
        insta.getView().findViewById(R.id.imgClose).performClick();
        idle();
        saving.get(0).run();
        idle();
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Test
    public void stickerMovesFlipsAndDeletes() throws Exception {
        Pe_EditImageActivity activity = open(solid(GREY));
        tap(activity, ToolType.STICKER);
        pick(activity.thumbList, 0);
        Sticker sticker = activity.photoEditorView.currentSticker;
        PointF before = new PointF(), after = new PointF();
        sticker.getMappedCenterPoint(before);
        // Dragging from the sticker centre by 30 px must move the centre by 30 px, within half a
        // pixel.
        touch(activity.photoEditorView, MotionEvent.ACTION_DOWN, before.x, before.y);
        touch(activity.photoEditorView, MotionEvent.ACTION_MOVE, before.x + 30, before.y);
        sticker.getMappedCenterPoint(after);
        assertEquals(before.x + 30, after.x, 0.5f);
        float[] corners = sticker.getMappedCorners();
        // Touching the second mapped corner flips the sticker. The view x is then scaled by
        // 200/width to read the bitmap, which must no longer be grey there.
        touch(activity.photoEditorView, MotionEvent.ACTION_DOWN, corners[2], corners[3]);
        assertTrue(sticker.flipped);
        int yellow = activity.photoEditorView.getCurrentBitmap().getPixel(Math.round(after.x * 200 / activity.photoEditorView.getWidth()), 50);
        assertNotEquals(GREY, yellow);
        corners = sticker.getMappedCorners();
        // Touching the first mapped corner removes the sticker.
        touch(activity.photoEditorView, MotionEvent.ACTION_DOWN, corners[0], corners[1]);
        assertTrue(activity.photoEditorView.stickers.isEmpty());
    }

    @Test
    public void twoFingersScaleTheSticker() throws Exception {
        Pe_EditImageActivity activity = open(solid(GREY));
        tap(activity, ToolType.STICKER);
        pick(activity.thumbList, 0);
        Sticker sticker = activity.photoEditorView.currentSticker;
        float width = sticker.getMappedCorners()[2] - sticker.getMappedCorners()[0];
        PointF c = new PointF();
        sticker.getMappedCenterPoint(c);
        long time = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        // The first step sends ACTION_DOWN for one finger, then POINTER_DOWN for pointer index 1.
        // Fingers start 200 px apart and spread 20 px per step, reaching 400 px at step 10, so the
        // sticker must grow by more than 1.3 times.
        for (int step = 0; step <= 10; step++) {
            MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            at[0].x = c.x - 100 - 10 * step;
            at[1].x = c.x + 100 + 10 * step;
            at[0].y = at[1].y = c.y;
            int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            if (step == 0) activity.photoEditorView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
            activity.photoEditorView.dispatchTouchEvent(MotionEvent.obtain(time, time + 20 * step, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        assertTrue(sticker.getMappedCorners()[2] - sticker.getMappedCorners()[0] > width * 1.3f);
    }

    @Test
    public void unreadablePhotoClosesTheEditor() {
        // A path that cannot be read must make the editor finish during setup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Pe_EditImageActivity.class).putExtra("path", "/missing.png");
        assertTrue(Robolectric.buildActivity(Pe_EditImageActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void textBecomesASticker() throws Exception {
        Pe_EditImageActivity activity = open(solid(GREY));
        tap(activity, ToolType.TEXT);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The input is the first child of the AlertDialog's custom frame. Confirming must add one
        // sticker, and applying it must draw at least one white pixel on row 50.
        EditText input = (EditText) ((android.view.ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        input.setText("Hello");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, activity.photoEditorView.stickers.size());
        Bitmap photo = apply(activity);
        boolean white = false;
        for (int x = 0; x < 200; x++) white |= photo.getPixel(x, 50) == Color.WHITE;
        assertTrue(white);
    }
}
