/*
 * Robolectric tests for the photo editor screen: tools that add emoji, stickers, brush strokes and
 * filters over a photo, undo and redo, saving and sharing, and replacing the photo from the camera
 * or gallery. open() writes a blue 200x200 PNG and starts the activity with its path and position
 * 3, and the helpers lay out recycler views by hand so their rows exist and can be clicked.
 * AsyncTask work runs inline unless a test swaps the executor; photoEditor.addedViews and
 * redoViews hold the undo and redo state that most assertions read.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.imageEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.MyCreation.FullScreenActivityTest;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import ja.burhanrashid52.photoeditor.DrawingView;
import ja.burhanrashid52.photoeditor.ImageFilterView;
import ja.burhanrashid52.photoeditor.PhotoFilter;
import unnamed.ToolType;

@RunWith(RobolectricTestRunner.class)
public class ps_EditImageActivityTest {
    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void reset() {
        ShadowPausedAsyncTask.reset();
    }

    static ps_EditImageActivity open() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ps_EditImageActivity.class)
                .putExtra("path", file.getAbsolutePath()).putExtra("position", 3);
        ps_EditImageActivity activity = Robolectric.buildActivity(ps_EditImageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the tool's row in the screen's tool list. */
    static void tapTool(ps_EditImageActivity activity, ToolType tool) {
        RecyclerView tools = activity.toolsRecyclerView;
        // With no window, the list has no size; a layout 20000 wide binds every row, so
        // findViewHolderForAdapterPosition does not return null for any tool.
        tools.measure(0, 0);
        tools.layout(0, 0, 20000, 200);
        for (int i = 0; i < activity.toolsAdapter.tools.size(); i++) {
            if (activity.toolsAdapter.tools.get(i).tool == tool) {
                // Clicks the row's wrapTool view, which handles the tap, not the whole row.
                tools.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.wrapTool).performClick();
            }
        }
        idle();
    }

    /** Opens the emoji sheet from the tool list and taps its first emoji. */
    static void addEmoji(ps_EditImageActivity activity) {
        tapTool(activity, ToolType.EMOJI);
        idle();
        // The sheet shows as a dialog, so its list is looked up in the dialog, not in the
        // activity.
        RecyclerView list = activity.emojiFragment.getDialog().findViewById(R.id.rvEmoji);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        idle();
    }

    @Test
    public void emojiFromTheSheetIsAddedOverThePhoto() throws Exception {
        ps_EditImageActivity activity = open();
        addEmoji(activity);
        assertEquals(1, activity.photoEditor.addedViews.size());
        View emoji = activity.photoEditor.addedViews.get(0);
        assertSame(activity.photoEditorView, emoji.getParent());
        // The first emoji is code point U+1F600, which needs a surrogate pair, hence
        // Character.toChars.
        assertEquals(new String(Character.toChars(0x1f600)), ((TextView) emoji.findViewById(R.id.tvPhotoEditorText)).getText().toString());
        assertEquals("Emoji", activity.titleText.getText().toString());
        // Picking an emoji dismisses the sheet, leaving no dialog.
        assertNull(activity.emojiFragment.getDialog());
    }

    @Test
    public void undoTakesBackTheLastViewAndRedoPutsItBack() throws Exception {
        ps_EditImageActivity activity = open();
        addEmoji(activity);
        View emoji = activity.photoEditor.addedViews.get(0);
        activity.findViewById(R.id.imgUndo).performClick();
        assertTrue(activity.photoEditor.addedViews.isEmpty());
        // Undo detaches the same view instance and redo reattaches it, so nothing is rebuilt.
        assertNull(emoji.getParent());
        activity.findViewById(R.id.imgRedo).performClick();
        assertEquals(1, activity.photoEditor.addedViews.size());
        assertSame(activity.photoEditorView, emoji.getParent());
    }

    static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    @Test
    public void closeButtonOfAnAddedViewRemovesItForRedo() throws Exception {
        ps_EditImageActivity activity = open();
        addEmoji(activity);
        View emoji = activity.photoEditor.addedViews.get(0);
        // Closing a view through its own button counts as an undoable removal, so redo brings it
        // back.
        emoji.findViewById(R.id.imgPhotoEditorClose).performClick();
        assertTrue(activity.photoEditor.addedViews.isEmpty());
        assertNull(emoji.getParent());
        activity.findViewById(R.id.imgRedo).performClick();
        assertSame(activity.photoEditorView, emoji.getParent());
    }

    @Test
    public void stickerFromTheSheetIsAddedOverThePhoto() throws Exception {
        ps_EditImageActivity activity = open();
        tapTool(activity, ToolType.STICKER);
        idle();
        ps_StickerBSFragment sheet = activity.stickerFragment;
        assertEquals("stickers/birthday/birthday_1.png", sheet.birthdayStickers.get(0));
        laidOut(sheet.recyclerView).getChildAt(0).performClick();
        idle();
        View sticker = activity.photoEditor.addedViews.get(0);
        assertNotNull(((ImageView) sticker.findViewById(R.id.imgPhotoEditorImage)).getDrawable());
        assertSame(activity.photoEditorView, sticker.getParent());
        assertNull(sheet.getDialog());

        // With a second sticker added, a tap on the first makes a drag move that one.
        tapTool(activity, ToolType.STICKER);
        laidOut(activity.stickerFragment.recyclerView).getChildAt(1).performClick();
        idle();
        float x = sticker.getWidth() / 2f, y = sticker.getHeight() / 2f;
        touch(sticker, MotionEvent.ACTION_DOWN, 0, x, y);
        touch(sticker, MotionEvent.ACTION_UP, 50, x, y);
        touch(sticker, MotionEvent.ACTION_DOWN, 1000, x, y);
        touch(sticker, MotionEvent.ACTION_MOVE, 1050, x + 50, y + 30);
        touch(sticker, MotionEvent.ACTION_UP, 1100, x + 50, y + 30);
        assertEquals(50, sticker.getTranslationX(), 1);
        assertEquals(30, sticker.getTranslationY(), 1);
        assertEquals(0, activity.photoEditor.addedViews.get(1).getTranslationX(), 0);
    }

    @Test
    public void stickerGridShowsTheStickersOnceTheyAreLoaded() throws Exception {
        ps_EditImageActivity activity = open();
        List<Runnable> loading = new ArrayList<>();
        // Set after open(), so only the sticker load is held back; the queued task decides when
        // the grid fills.
        ShadowPausedAsyncTask.overrideExecutor(loading::add);
        tapTool(activity, ToolType.STICKER);
        RecyclerView grid = activity.stickerFragment.recyclerView;
        assertEquals(0, grid.getChildCount());
        // Running the held load and idling lets its result reach the grid.
        loading.get(0).run();
        idle();
        assertTrue(grid.getChildCount() > 0);
    }

    static void touch(View view, int action, long time, float x, float y) {
        // Down time 0 and meta state 0; only the event time, action and position vary between
        // calls.
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0));
    }

    @Test
    public void eachToolInTheListOpensItsPanel() throws Exception {
        ps_EditImageActivity activity = open();
        RecyclerView tools = activity.toolsRecyclerView;
        tools.measure(0, 0);
        tools.layout(0, 0, 20000, 200);
        String[] labels = {"Brush", "Emoji", "Sticker", "Filter"};
        assertEquals(labels.length, tools.getAdapter().getItemCount());
        for (int i = 0; i < labels.length; i++) {
            View row = tools.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(labels[i], ((TextView) row.findViewById(R.id.txtTool)).getText().toString());
            // Tapping the tools in turn opens each sheet without closing the earlier ones, so all
            // three are still showing at the end.
            row.findViewById(R.id.wrapTool).performClick();
            idle();
        }
        assertTrue(activity.propertiesFragment.getDialog().isShowing());
        assertTrue(activity.emojiFragment.getDialog().isShowing());
        assertTrue(activity.stickerFragment.getDialog().isShowing());
        assertEquals(View.VISIBLE, activity.filterLayout.getVisibility());
    }

    @Test
    public void categoryTapShowsThatCategoryAndHighlightsIt() throws Exception {
        ps_EditImageActivity activity = open();
        tapTool(activity, ToolType.STICKER);
        idle();
        ps_StickerBSFragment sheet = activity.stickerFragment;
        sheet.contentView.findViewById(R.id.llglass).performClick();
        // The category tap hands the glass list itself to the adapter, and only the chosen
        // category's view gets the pressed colour.
        assertSame(sheet.glassStickers, ((ps_StickerBSFragment.StickerAdapter) sheet.recyclerView.getAdapter()).stickers);
        assertEquals(activity.getColor(R.color.pressed), ((ColorDrawable) sheet.glassView.getBackground()).getColor());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) sheet.birthdayView.getBackground()).getColor());
    }

    /** Brush tool: red and size 30 from the properties sheet, then one stroke across the photo. */
    static DrawingView drawStroke(ps_EditImageActivity activity) {
        tapTool(activity, ToolType.BRUSH);
        idle();
        View sheet = activity.propertiesFragment.getView();
        ((SeekBar) sheet.findViewById(R.id.sbSize)).setProgress(30);
        laidOut((RecyclerView) sheet.findViewById(R.id.rvColors)).getChildAt(2).performClick();
        activity.propertiesFragment.dismiss();
        idle();
        DrawingView brush = activity.photoEditor.brushDrawingView;
        long t = SystemClock.uptimeMillis();
        // One stroke from (10, 10) through (60, 60) to (120, 120), so (60, 60) lies on it.
        brush.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        brush.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 60, 0));
        brush.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 120, 120, 0));
        brush.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 120, 120, 0));
        return brush;
    }

    @Test
    public void brushStrokeTakesTheSheetsSizeAndColourAndUndoesAndRedoes() throws Exception {
        ps_EditImageActivity activity = open();
        DrawingView brush = drawStroke(activity);
        assertEquals(30f, brush.getCurrentShapeBuilder().getShapeSize(), 0f);
        // This is the colour in row 2 of the properties sheet's colour list.
        assertEquals(0xFFF44336, brush.getCurrentShapeBuilder().getShapeColor());
        assertEquals(1, brush.getDrawingPath().first.size());
        // The drawing view itself is the undo entry, so undo clears its path and removes it from
        // addedViews.
        assertSame(brush, activity.photoEditor.addedViews.get(0));
        activity.findViewById(R.id.imgUndo).performClick();
        assertEquals(0, brush.getDrawingPath().first.size());
        assertTrue(activity.photoEditor.addedViews.isEmpty());
        activity.findViewById(R.id.imgRedo).performClick();
        assertEquals(1, brush.getDrawingPath().first.size());
        assertSame(brush, activity.photoEditor.addedViews.get(0));
        // Redo moves the entry back, leaving the redo stack empty.
        assertTrue(activity.photoEditor.redoViews.isEmpty());
    }

    @Test
    public void filterFromThePanelRunsOnThePhotoAndBackClosesThePanel() throws Exception {
        ps_EditImageActivity activity = open();
        tapTool(activity, ToolType.FILTER);
        assertEquals(View.VISIBLE, activity.filterLayout.getVisibility());
        // While a filter is picked, the edit bar is hidden as INVISIBLE.
        assertEquals(View.INVISIBLE, activity.editLayout.getVisibility());
        // Rows follow the PhotoFilter order, so the row at AUTO_FIX's ordinal applies that filter.
        laidOut(activity.filterRecyclerView).getChildAt(PhotoFilter.AUTO_FIX.ordinal()).performClick();
        View filterView = null;
        // The filter view is found by type among the editor's children.
        for (int i = 0; i < activity.photoEditorView.getChildCount(); i++) {
            if (activity.photoEditorView.getChildAt(i) instanceof ImageFilterView) {
                filterView = activity.photoEditorView.getChildAt(i);
            }
        }
        assertEquals(View.VISIBLE, filterView.getVisibility());
        // Back first closes the filter panel and brings the edit bar back instead of leaving the
        // screen.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.filterLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.editLayout.getVisibility());
        assertFalse(activity.isFinishing());
    }

    static File pictures(boolean exists) {
        // Grants write access and then creates or removes the Pictures folder; delete only
        // succeeds when the folder is empty.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        if (exists) {
            dir.mkdirs();
        } else {
            dir.delete();
        }
        return dir;
    }

    @Test
    public void saveReturnsTheEditedFileAndPositionToTheCaller() throws Exception {
        pictures(true);
        ps_EditImageActivity activity = open();
        drawStroke(activity);
        activity.findViewById(R.id.imgSave).performClick();
        idle();
        assertEquals("Image Saved Successfully", ShadowToast.getTextOfLatestToast());
        Intent result = shadowOf(activity).getResultIntent();
        // The saved image can be shared before the editor closes.
        FullScreenActivityTest.forgetProviderRoots();
        activity.findViewById(R.id.imgShare).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        FullScreenActivityTest.assertSharedFile(activity, share, new File(result.getStringExtra("path")));
        activity.findViewById(R.id.imgClose).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(3, result.getIntExtra("position", 0));
        Bitmap saved = BitmapFactory.decodeFile(result.getStringExtra("path"));
        // A pixel near the top right is far from the stroke, so it keeps the photo's blue.
        assertEquals(Color.BLUE, saved.getPixel(saved.getWidth() - 5, 5));
        // The stroke point (60, 60) is in source-view pixels, so it is scaled to the saved bitmap:
        // for a 400-wide save and a 200-wide source, x becomes 120.
        int stroke = saved.getPixel(60 * saved.getWidth() / activity.photoEditorView.getSource().getWidth(), 60 * saved.getHeight() / activity.photoEditorView.getSource().getHeight());
        assertEquals(0xFFF44336, stroke);
    }

    @Test
    public void shareBeforeSavingOnlyAsks() throws Exception {
        ps_EditImageActivity activity = open();
        activity.findViewById(R.id.imgShare).performClick();
        // Sharing before any save only shows a toast and starts nothing.
        assertEquals(activity.getString(R.string.msg_save_image_to_share), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void saveWithoutPicturesFolderShowsTheErrorAndStays() throws Exception {
        pictures(false);
        ps_EditImageActivity activity = open();
        addEmoji(activity);
        activity.findViewById(R.id.imgSave).performClick();
        idle();
        // A failed save hides its progress dialog, shows an error toast and keeps the screen open.
        assertFalse(activity.progressDialog.isShowing());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void saveAsksForStoragePermissionAndSavesOnlyWhenGranted() throws Exception {
        ps_EditImageActivity activity = open();
        addEmoji(activity);
        activity.findViewById(R.id.imgSave).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Code 52 is the one the save uses for its storage request; the result is then fed back by
        // hand.
        assertEquals(52, request.requestCode);
        activity.onRequestPermissionsResult(52, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        // A denied request never creates the progress dialog, so no save began.
        assertNull(activity.progressDialog);
        assertFalse(activity.isFinishing());
        // Creating the folder also grants the permission, so the granted result below can save.
        pictures(true);
        activity.onRequestPermissionsResult(52, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void backWithEditsAsksToSave() throws Exception {
        pictures(true);
        ps_EditImageActivity activity = open();
        addEmoji(activity);
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // "No" only closes the prompt; the edits stay and the screen stays open.
        dialog.findViewById(R.id.tvNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // "Yes" saves, which sets RESULT_OK; after the save a further back leaves with no prompt.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Saved, back leaves at once.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithoutEditsLeavesAtOnce() throws Exception {
        ps_EditImageActivity activity = open();
        activity.findViewById(R.id.imgClose).performClick();
        assertTrue(activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    static int sourceColour(ps_EditImageActivity activity) {
        Drawable drawable = activity.photoEditorView.getSource().getDrawable();
        // Reads one pixel of the bitmap that currently backs the photo view.
        return ((BitmapDrawable) drawable).getBitmap().getPixel(1, 1);
    }

    @Test
    public void cameraPhotoReplacesThePhotoAndDropsTheEdits() throws Exception {
        ps_EditImageActivity activity = open();
        addEmoji(activity);
        activity.findViewById(R.id.imgCamera).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Bitmap thumbnail = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        thumbnail.eraseColor(Color.GREEN);
        // The camera returns its picture as a bitmap in the "data" extra; it replaces the photo
        // and clears the added views.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
        assertTrue(activity.photoEditor.addedViews.isEmpty());
        assertEquals(Color.GREEN, sourceColour(activity));
    }

    @Test
    public void galleryPhotoReplacesThePhotoAndDropsTheEdits() throws Exception {
        ps_EditImageActivity activity = open();
        addEmoji(activity);
        Drawable before = activity.photoEditorView.getSource().getDrawable();
        activity.findViewById(R.id.imgGallery).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The gallery is opened through a chooser that wraps a GET_CONTENT intent.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertTrue(activity.photoEditor.addedViews.isEmpty());
        // The photo's drawable is replaced by a new object and the emoji is dropped.
        assertNotSame(before, activity.photoEditorView.getSource().getDrawable());
    }
}
