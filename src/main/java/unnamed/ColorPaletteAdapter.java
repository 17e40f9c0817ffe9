/*
 * Serves every grid call from one colour array: index 0 is the caller's first colour and 1 to 11
 * the palette, so positions, items and cells line up. Selection is only drawn from
 * selectedPosition, so whoever changes it must refresh the grid for the frame to move.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

/**
 * A grid of colour cells: the given first colour, then a fixed palette. Items are Integer colours;
 * the cell at selectedPosition gets a thick frame.
 */
public class ColorPaletteAdapter extends BaseAdapter {
    public static final int[] PALETTE = {Color.BLACK, Color.RED, 0xFFFF9800, Color.YELLOW, Color.GREEN,
            Color.CYAN, Color.BLUE, 0xFF9C27B0, Color.MAGENTA, 0xFF795548, Color.GRAY};
    public Context context;
    /**
     * One slot longer than PALETTE to hold the first colour: 11 palette entries make 12 cells.
     */
    public int[] colors = new int[PALETTE.length + 1];
    public int selectedPosition = 0;

    public ColorPaletteAdapter(Context context, int firstColor) {
        this.context = context;
        colors[0] = firstColor;
        System.arraycopy(PALETTE, 0, colors, 1, PALETTE.length);
    }

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        return colors[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell keeps nothing of its old position, because both its size and its
        // background are set again below.
        View cell = convertView != null ? convertView : new View(context);
        float density = context.getResources().getDisplayMetrics().density;
        cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) (40 * density)));
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(colors[position]);
        // Widths scale by density: at 2.0 the selected frame is 8px, the others 2px, and every
        // cell is 80px high.
        shape.setStroke((int) ((position == selectedPosition ? 4 : 1) * density), Color.LTGRAY);
        cell.setBackground(shape);
        return cell;
    }
}
