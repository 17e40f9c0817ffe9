/*
 * Inflates pe_row_editing_tools for each row and shows the bitmap and name at the same index of
 * the two lists. Taps on the row's wrapTool view are reported by layout position. The row count
 * comes from thumbnails alone, so names must be at least as long.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A row of small pictures with names (filters, overlays, stickers); a tap reports its position. */
public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ViewHolder> {
    public interface Listener {
        void onThumbnailSelected(int position);
    }

    public final List<Bitmap> thumbnails;
    public final List<String> names;
    public final Listener listener;

    public ThumbnailAdapter(List<Bitmap> thumbnails, List<String> names, Listener listener) {
        this.thumbnails = thumbnails;
        this.names = names;
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView label;

        public ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.imgToolIcon);
            label = view.findViewById(R.id.txtTool);
            // The click listener is set once per holder and reads the position at click time, so a
            // recycled holder reports the row it now shows.
            view.findViewById(R.id.wrapTool).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onThumbnailSelected(getLayoutPosition());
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
        // Both lists are read by position and kept by reference, so changes made to them by the
        // caller show after a notify call.
        holder.icon.setImageBitmap(thumbnails.get(position));
        holder.label.setText(names.get(position));
    }

    @Override
    public int getItemCount() {
        return thumbnails.size();
    }
}
