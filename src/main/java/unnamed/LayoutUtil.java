package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Small shared helpers: inflating a layout in a parent's context, and starting a string builder. */
public class LayoutUtil {
    /** Inflates layout with the parent's context, as a RecyclerView row. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
