/*
 * Feeds a GridView one ImageView per path, square from the grid's column width and filled by
 * Glide; item ids are the positions.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/** The sticker gallery's grid: one square cell per sticker file of paths. */
public class StickerGridAdapter extends BaseAdapter {
    public Context context;
    /**
     * Held by reference; notifyDataSetChanged is needed after changing the list.
     */
    public List<String> paths;
    public GridView grid;

    public StickerGridAdapter(Context context, List<String> paths, GridView grid) {
        this.context = context;
        this.paths = paths;
        this.grid = grid;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because this adapter only ever hands the grid ImageViews.
        ImageView cell = convertView != null ? (ImageView) convertView : new ImageView(context);
        // The height equals the column width, so cells are square; it is read on every bind, so it
        // follows changes to the column width.
        cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, grid.getColumnWidth()));
        cell.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Glide cancels any earlier load into a reused ImageView, so a recycled cell does not show
        // the previous path's image.
        Glide.with(context).load(paths.get(position)).into(cell);
        return cell;
    }
}
