/*
 * Lists a fixed set of aspect ratios as tool rows labelled width:height and hands the tapped ratio
 * to listener. Rows are inflated in onCreateViewHolder and labelled and wired by position in
 * onBindViewHolder.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The insta frame's ratios; a tap hands the ratio to the listener. */
public class RatioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface Listener {
        void onRatioSelected(AspectRatio aspectRatio);
    }

    public final AspectRatio[] ratios;
    public Listener listener;

    /** The insta frame (its only caller, instagram true) offers the post shapes. */
    public RatioAdapter(boolean instagram) {
        ratios = new AspectRatio[]{new AspectRatio(1, 1), new AspectRatio(4, 5), new AspectRatio(16, 9)};
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The subclass is anonymous because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutUtil.inflate(parent, R.layout.pe_row_editing_tools, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Position 1, for example, gives the row labelled 4:5.
        AspectRatio ratio = ratios[position];
        ((TextView) holder.itemView.findViewById(R.id.txtTool)).setText(ratio.width + ":" + ratio.height);
        // The listener goes on the row's wrapper, so the whole row takes the tap, and a new one is
        // set on every bind.
        holder.itemView.findViewById(R.id.wrapTool).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at tap time, so the ratio matches the row as it is
                // shown; listener must be set before the first tap, or the call throws.
                listener.onRatioSelected(ratios[holder.getLayoutPosition()]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ratios.length;
    }
}
