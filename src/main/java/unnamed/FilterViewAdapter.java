/*
 * Binds one row per PhotoFilter constant by ordinal: the count is the number of constants, a row's
 * text is its constant's name, and a tap applies the constant at that position through the editing
 * activity's photo editor.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.imageEditor.ps_EditImageActivity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ja.burhanrashid52.photoeditor.PhotoFilter;

/** The filter panel's list: one row per filter of the photo editor library; a tap applies it. */
public class FilterViewAdapter extends RecyclerView.Adapter<FilterViewAdapter.FilterViewHolder> {
    /**
     * Typed as FilterListener but cast to ps_EditImageActivity on each tap, so only that activity
     * can be passed.
     */
    public final FilterListener listener;

    public FilterViewAdapter(FilterListener listener) {
        this.listener = listener;
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public FilterViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.txtFilterName);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the listener is the editing activity
                    ps_EditImageActivity activity = (ps_EditImageActivity) listener;
                    // getLayoutPosition doubles as the ordinal, so row order is the enum's
                    // declaration order.
                    activity.photoEditor.libraryEditor.setFilterEffect(PhotoFilter.values()[getLayoutPosition()]);
                }
            });
        }
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutUtil.inflate(parent, R.layout.row_filter_view_ps, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        holder.name.setText(PhotoFilter.values()[position].name());
    }

    @Override
    public int getItemCount() {
        // values() builds a fresh copy of the constants on each call.
        return PhotoFilter.values().length;
    }
}
