/*
 * Adapts ItemPairs to the drag list: first is a stable id returned by getUniqueItemId and second a
 * file path that Glide loads into the cell. imageItems, currentItems and the library's list all
 * start as the list object passed in. A tap reads the position at that moment and starts the
 * editor for result 101 from the listener.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.imageEditor.ps_EditImageActivity;

import android.app.Activity;
import android.content.Intent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.woxthebox.draglistview.DragItemAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The arrange screen's photos; dragging one by its image moves it in imageItems, tapping it edits
 * it.
 */
public class ImageDragAdapter extends DragItemAdapter<ItemPair, ImageDragAdapter.ViewHolder> {
    /** The screen that hosts the photos; a tapped photo is edited for it. */
    public interface Listener {
    }

    public ArrayList<ItemPair> imageItems;
    public List<ItemPair> currentItems;
    public final int grabHandleId;
    public final boolean dragOnLongPress;
    /**
     * Cast to Activity on every tap, so it must be an Activity.
     */
    public final Listener listener;

    public ImageDragAdapter(ArrayList<ItemPair> list, int grabHandleId, boolean dragOnLongPress, Listener listener) {
        this.grabHandleId = grabHandleId;
        this.dragOnLongPress = dragOnLongPress;
        this.listener = listener;
        imageItems = list;
        currentItems = list;
        setItemList(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drag_image_ps, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // centerCrop fills the image view, trimming the photo's edges rather than leaving bars.
        Glide.with(holder.image).load(new File(mItemList.get(position).second)).centerCrop().into(holder.image);
    }

    @Override
    public long getUniqueItemId(int position) {
        // Ids must be unique and must not change as items move, since drags and moves are tracked
        // by them.
        return mItemList.get(position).first;
    }

    public class ViewHolder extends DragItemAdapter.ViewHolder {
        public final ImageView image;

        public ViewHolder(View itemView) {
            // The library uses grabHandleId and dragOnLongPress to decide how a drag starts.
            super(itemView, grabHandleId, dragOnLongPress);
            image = itemView.findViewById(R.id.dragImageView);
            // The photo is the long-press drag handle and fills the cell, so it takes the taps too.
            image.setOnClickListener(this::onItemClicked);
        }

        /** A tapped photo opens in the photo editor, which returns its new path for 101. */
        @Override
        public void onItemClicked(View view) {
            Activity activity = (Activity) listener;
            Intent intent = new Intent(activity, ps_EditImageActivity.class);
            // getAdapterPosition is read at tap time, so it reflects the order after any drags.
            intent.putExtra("path", mItemList.get(getAdapterPosition()).second);
            intent.putExtra("position", getAdapterPosition());
            activity.startActivityForResult(intent, 101);
        }
    }
}
