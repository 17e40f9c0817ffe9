package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.picedit.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.EditingToolsAdapter;
import unnamed.ToolType;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1000dp-h700dp")
public class PeEditImageActivityTest {
    static final int GREY = Color.rgb(100, 100, 100);

    static Pe_EditImageActivity open(int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Pe_EditImageActivity.class).putExtra("path", file.getPath());
        Pe_EditImageActivity activity = Robolectric.buildActivity(Pe_EditImageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void tap(Pe_EditImageActivity activity, ToolType tool) {
        RecyclerView list = (RecyclerView) activity.toolsLayout;
        EditingToolsAdapter adapter = (EditingToolsAdapter) list.getAdapter();
        for (int i = 0; i < adapter.tools.size(); i++) {
            if (adapter.tools.get(i).tool == tool) list.findViewHolderForAdapterPosition(i).itemView.findViewById(alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R.id.wrapTool).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void adjustSliderRaisesBrightnessAndApplyKeepsIt() throws Exception {
        Pe_EditImageActivity activity = open(GREY);
        assertTrue(activity.photoEditorView.getWidth() > 0);
        tap(activity, ToolType.ADJUST);
        activity.adjustSeekBar.setProgress(100);
        activity.findViewById(alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R.id.applyTool).performClick();
        int pixel = activity.photoEditorView.getCurrentBitmap().getPixel(100, 50);
        assertTrue(Color.red(pixel) > 200);
    }
}
