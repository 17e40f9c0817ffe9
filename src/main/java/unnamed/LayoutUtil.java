package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Small shared helpers: inflating a layout in a parent's context, and starting a string builder. */
public class LayoutUtil {
    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attach);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
