/*
 * Shows four adjust rows (brightness, contrast, saturation, warmth) and tracks which one is
 * picked. A tap on a row updates selectedIndex, redraws every row so only that row is fully
 * opaque, and then hands its AdjustItem to the listener. Each item carries a range and a current
 * value, and the pattern string holds one placeholder per item.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The adjust tool's rows; the filter engine gets their values through filterConfigPattern. */
public class AdjustAdapter extends RecyclerView.Adapter<AdjustAdapter.ViewHolder> {
    /**
     * Placeholders {0} to {3} follow the items' index values, so {1} lines up with contrast at
     * index 1.
     */
    public String filterConfigPattern = "@adjust brightness {0} @adjust contrast {1} @adjust saturation {2} @adjust warmth {3}";
    public List<AdjustItem> adjustItems = new ArrayList<>();
    public AdjustListener listener;
    /**
     * Starts at 0, so the brightness row is highlighted before any tap.
     */
    public int selectedIndex;

    public static class AdjustItem {
        public String name;
        public int index;
        /**
         * Each range below has its origin at its midpoint (contrast 0.5..1.5 around 1), which
         * matches the default seekPosition of 0.5.
         */
        public float minValue, originValue, maxValue, value, seekPosition = 0.5f;

        public AdjustItem(int index, String name, float minValue, float originValue, float maxValue) {
            this.index = index;
            this.name = name;
            this.minValue = minValue;
            this.originValue = originValue;
            this.maxValue = maxValue;
            // The current value starts at the neutral origin, not at either end of the range.
            this.value = originValue;
        }
    }

    public AdjustAdapter(Context context, AdjustListener listener) {
        this.listener = listener;
        // Rows must be added in index order, because a tap looks an item up by its layout
        // position.
        adjustItems.add(new AdjustItem(0, context.getString(R.string.pe_brightness), -0.5f, 0, 0.5f));
        adjustItems.add(new AdjustItem(1, context.getString(R.string.pe_contrast), 0.5f, 1, 1.5f));
        adjustItems.add(new AdjustItem(2, context.getString(R.string.pe_saturation), 0, 1, 2));
        adjustItems.add(new AdjustItem(3, context.getString(R.string.pe_warmth), -0.3f, 0, 0.3f));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public ViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.txtTool);
            view.findViewById(R.id.wrapTool).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it stays correct after rows are
                    // rebound.
                    selectedIndex = getLayoutPosition();
                    // A full refresh is needed so the previously selected row also drops back to
                    // half alpha.
                    notifyDataSetChanged();
                    listener.onAdjustSelected(adjustItems.get(selectedIndex));
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutUtil.inflate(parent, R.layout.pe_row_editing_tools, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.label.setText(adjustItems.get(position).name);
        // Selected row 1f, every other row 0.5f; this is the only selection cue.
        holder.itemView.setAlpha(position == selectedIndex ? 1f : 0.5f);
    }

    @Override
    public int getItemCount() {
        return adjustItems.size();
    }
}
