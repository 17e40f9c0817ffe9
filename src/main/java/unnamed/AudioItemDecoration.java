/*
 * Adds the same top and bottom inset to every row. Neighbouring rows are therefore separated by
 * twice the space, about 8dp in total.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Keeps 4dp between the tracks of the music list. */
public class AudioItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public AudioItemDecoration(Context context) {
        // dp becomes pixels through the screen density, e.g. 4 × 2.75 = 11 px; rounding keeps the
        // inset whole.
        space = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, space, 0, space);
    }
}
