/*
 * Lists a blurred-photo row followed by one row per colour from pe_colors, so each colour sits at
 * its position minus one. A tap puts either the dialog's blurred bitmap or a flat colour drawable
 * into the dialog's blur view.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.picedit.features.insta.InstaDialog;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Backgrounds behind the insta photo: the blurred photo first, then plain colours. */
public class BackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Declares no methods; the click handler casts it to InstaDialog, so only an InstaDialog may
     * be passed in.
     */
    public interface Listener {
    }

    public final String[] colors;
    public final Listener listener;

    public BackgroundAdapter(Context context, Listener listener) {
        this.listener = listener;
        // Every entry must be a string Color.parseColor accepts, or binding and tapping throw.
        colors = context.getResources().getStringArray(R.array.pe_colors);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutUtil.inflate(parent, R.layout.pe_row_editing_tools, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Row 0 keeps the layout's own icon background; only colour rows are painted.
        if (position > 0) {
            holder.itemView.findViewById(R.id.imgToolIcon).setBackgroundColor(Color.parseColor(colors[position - 1]));
        }
        holder.itemView.findViewById(R.id.wrapTool).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InstaDialog dialog = (InstaDialog) listener;
                // The position is read again at tap time, which shadows the bound one.
                int position = holder.getLayoutPosition();
                if (position == 0) {
                    dialog.blurView.setImageBitmap(dialog.blurBitmap);
                } else {
                    dialog.blurView.setImageDrawable(new ColorDrawable(Color.parseColor(colors[position - 1])));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One more than the colours, for the blur row at 0.
        return colors.length + 1;
    }
}
