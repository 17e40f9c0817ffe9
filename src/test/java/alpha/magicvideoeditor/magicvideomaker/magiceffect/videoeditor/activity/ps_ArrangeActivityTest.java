/*
 * Checks the photo ordering screen. Photos arrive as a path list in a bundle. The user can reorder
 * them by drag, open one in the image editor, take back the edited path, and pass the final order
 * plus the chosen seconds per image to ps_EditorActivity. The same screen hosts a banner whose
 * container hides when loading fails. AdStandIn.failLoads is static, so the teardown resets it for
 * later tests.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.imageEditor.ps_EditImageActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AdStandIn;
import unnamed.EditorSettings;

@RunWith(RobolectricTestRunner.class)
public class ps_ArrangeActivityTest {
    @After
    public void loadsSucceedAgain() {
        AdStandIn.failLoads = false;
    }

    static ps_ArrangeActivity arrange(String... paths) {
        Bundle bundle = new Bundle();
        // ps_ArrangeActivity reads the paths as a serializable list under "ARRAYLIST", inside the
        // "BUNDLE" extra.
        bundle.putSerializable("ARRAYLIST", new ArrayList<>(Arrays.asList(paths)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ps_ArrangeActivity.class).putExtra("BUNDLE", bundle);
        ps_ArrangeActivity activity = Robolectric.buildActivity(ps_ArrangeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void editorGetsTheDraggedOrderWithTheEditedPhotoAndTheSeconds() {
        ps_ArrangeActivity activity = arrange("/a.jpg", "/b.jpg", "/c.jpg");
        assertEquals(View.VISIBLE, activity.adContainer.getVisibility());
        // Moving item 0 to position 2 turns a, b, c into b, c, a.
        activity.dragAdapter.changeItemPosition(0, 2);
        RecyclerView photos = activity.dragListView.getRecyclerView();
        // Laying out the recycler creates view holders, so position 0 can be clicked.
        photos.layout(0, 0, 320, 480);
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dragImageView).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ps_EditImageActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(101, edit.requestCode);
        assertEquals("/b.jpg", edit.intent.getStringExtra("path"));
        assertEquals(0, edit.intent.getIntExtra("position", -1));
        // The result puts the new path at the position it names, turning b into b2 while c and a
        // stay where they are.
        activity.onActivityResult(101, Activity.RESULT_OK, new Intent().putExtra("position", 0).putExtra("path", "/b2.jpg"));
        // The edited photo keeps its id: the last photo (id 0 since the drag) is still found by its id.
        assertEquals(2, activity.dragAdapter.getPositionForItemId(activity.dragAdapter.getUniqueItemId(2)));

        activity.findViewById(R.id.next).performClick();
        // Choosing the time2 option in the duration dialog starts the editor. This is the 2
        // seconds per image checked below.
        activity.timeDialog.findViewById(R.id.time2).performClick();

        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ps_EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(Arrays.asList("/b2.jpg", "/c.jpg", "/a.jpg"), editor.getBundleExtra("BUNDLE").getSerializable("ARRAYLIST"));
        assertEquals(2, editor.getIntExtra("secondsPerImage", 0));
        // The choice also sets the static EditorSettings.frameCount as a side effect.
        assertEquals(40, EditorSettings.frameCount);
    }

    @Test
    public void photosShowAboveALoadedBanner() {
        ps_ArrangeActivity activity = arrange("/a.jpg", "/b.jpg");
        // The banner is laid out at a height of 50, with both photos showing in the list.
        assertEquals(50, activity.adView.getHeight());
        assertEquals(2, activity.dragListView.getRecyclerView().getChildCount());
    }

    @Test
    public void bannerContainerHidesWhenNoAdLoads() {
        AdStandIn.failLoads = true;
        // With loads failing, the whole banner container is hidden.
        assertEquals(View.GONE, arrange("/a.jpg").adContainer.getVisibility());
    }
}
