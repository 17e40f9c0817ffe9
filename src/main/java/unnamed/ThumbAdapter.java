/*
 * Builds each cell in code as a square ImageView with no layout file, and binds it from the thumbs
 * array and the current selectedIndex. A click first checks the lock, then moves the selection
 * through setSelected, which rebinds every row, and then reports to the listeners. The two colour
 * fields hold resource ids, resolved with ContextCompat at bind time.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of thumbnails, one per drawable of thumbs; the selected one is framed in selectedColor,
 * the others in normalColor. When locked, positions past freeItemLimit show faded and a tap on
 * them selects nothing. A tap on a free one selects it and tells valueListener; listener hears
 * every tap.
 */
public class ThumbAdapter extends RecyclerView.Adapter<ThumbAdapter.Holder> {
    public interface ValueListener {
        void onValueChanged(int index);
    }

    public interface SelectListener {
        void onItemSelected(int position);
    }

    public int[] thumbs;
    public SelectListener listener;
    public ValueListener valueListener;
    /**
     * selectedIndex starts at 0, so the first thumbnail is framed before any tap.
     */
    public int normalColor, selectedColor, freeItemLimit, selectedIndex;
    public boolean locked;

    public ThumbAdapter(int[] thumbs, SelectListener listener, int normalColor, int selectedColor, int freeItemLimit, boolean locked) {
        this.thumbs = thumbs;
        this.listener = listener;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        this.freeItemLimit = freeItemLimit;
        this.locked = locked;
    }

    public void setSelected(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        // The side is 64 dp in pixels: at density 2.0 it is 128 px, and the padding of side / 16
        // leaves 8 px of background showing as a frame.
        int side = Math.round(64 * parent.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(side, side));
        view.setPadding(side / 16, side / 16, side / 16, side / 16);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ImageView view = (ImageView) holder.itemView;
        view.setImageResource(thumbs[position]);
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), position == selectedIndex ? selectedColor : normalColor));
        view.setAlpha(isLocked(position) ? 0.4f : 1f);
        view.setOnClickListener(v -> {
            // The holder's position is read at click time, because the position captured at bind
            // time can be stale after the list changes.
            int at = holder.getAdapterPosition();
            if (!isLocked(at)) {
                setSelected(at);
                if (valueListener != null) valueListener.onValueChanged(at);
            }
            // listener hears every tap, locked or not, and it must be non-null; a locked tap
            // reaches only this call.
            listener.onItemSelected(at);
        });
    }

    public boolean isLocked(int position) {
        // freeItemLimit itself is still free: with a limit of 3, positions 0 to 3 are usable and 4
        // onward are locked.
        return locked && position > freeItemLimit;
    }

    @Override
    public int getItemCount() {
        return thumbs.length;
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(ImageView view) {
            super(view);
        }
    }
}
