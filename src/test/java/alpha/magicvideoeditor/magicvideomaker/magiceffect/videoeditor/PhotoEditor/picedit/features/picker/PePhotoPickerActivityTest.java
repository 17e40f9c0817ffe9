/*
 * Tests PePhotoPickerActivity against MediaStoreFake. openPicker installs the fake and adds one
 * solid 20x20 PNG per colour to the cache directory. It then launches the picker for a single
 * photo with preview and camera off, and idles the looper so the grid has loaded. One test follows
 * a tap into the editor; the other checks the empty state.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.picedit.features.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.activity.MediaStoreFake;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.picedit.activities.Pe_EditImageActivity;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PePhotoPickerActivityTest {
    static PePhotoPickerActivity openPicker(int... colors) throws Exception {
        MediaStoreFake.install();
        // Files are named by index, so the grid order follows the colours passed in.
        for (int i = 0; i < colors.length; i++) {
            MediaStoreFake.add(RuntimeEnvironment.getApplication().getCacheDir(), i + ".png", colors[i], 20, 20, 0);
        }
        Intent intent = new Intent().putExtra("MAX_COUNT", 1).putExtra("PREVIEW_ENABLED", false).putExtra("SHOW_CAMERA", false);
        PePhotoPickerActivity picker = Robolectric.buildActivity(PePhotoPickerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    @Test
    public void tappedPhotoOpensInTheEditor() throws Exception {
        PePhotoPickerActivity picker = openPicker(Color.RED, Color.GREEN, Color.BLUE);
        RecyclerView grid = picker.findViewById(R.id.rv_photos);
        // Each photo gets one grid cell. Tapping the second, green one must start the editor and
        // finish the picker.
        assertEquals(3, grid.getChildCount());
        grid.getChildAt(1).findViewById(R.id.iv_photo).performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(Pe_EditImageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(picker.isFinishing());
        // Launching the editor with the picker's intent proves the intent carries a path to the
        // green file.
        Pe_EditImageActivity editor = Robolectric.buildActivity(Pe_EditImageActivity.class, next).setup().get();
        assertEquals(Color.GREEN, editor.photoEditorView.glSurfaceView.source.getPixel(5, 5));
    }

    @Test
    public void noPhotosShowsTheEmptyMessage() throws Exception {
        // With no photos added, the empty message must be visible.
        PePhotoPickerActivity picker = openPicker();
        assertEquals(View.VISIBLE, picker.findViewById(R.id.tv_empty).getVisibility());
    }
}
