/*
 * Holds colour strings as hex, optionally led by a fully transparent entry. Each row is painted
 * with its colour, and a tap passes that row's string to the listener. Rows and strings share
 * indexes, so no offset is needed.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Colour swatches; withTransparent puts "no colour" (#00000000) first. */
public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<String> colors = new ArrayList<>();
    public final ColorSelectListener listener;

    public ColorAdapter(Context context, ColorSelectListener listener, boolean withTransparent) {
        this.listener = listener;
        // Adding this first shifts every palette colour down by one row.
        if (withTransparent) colors.add("#00000000");
        // Every entry must parse with Color.parseColor, or binding throws.
        colors.addAll(Arrays.asList(context.getResources().getStringArray(R.array.pe_colors)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutUtil.inflate(parent, R.layout.pe_row_editing_tools, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The transparent entry has alpha 0, so that swatch shows the layout beneath it.
        holder.itemView.findViewById(R.id.imgToolIcon).setBackgroundColor(Color.parseColor(colors.get(position)));
        holder.itemView.findViewById(R.id.wrapTool).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hex string is passed on, not a parsed int, and the position is read at tap
                // time.
                listener.onColorSelected(colors.get(holder.getLayoutPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }
}
