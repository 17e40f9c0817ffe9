/*
 * Shows a list of MyCreation entries, with each row inflated from item_creation into a Holder.
 * Binding sets the name, has Glide load the file at the entry's path into the picture, and sets a
 * click that starts ps_VideoViewActivity with that path as the "path" extra. The list is kept by
 * reference, not copied, so changes the host makes appear once it notifies the adapter.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.MyCreation.Model.MyCreation;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity.ps_VideoViewActivity;

/** The video tab's grid: a frame of each video and its name; a tap plays it. */
public class MyCreationAdapter extends RecyclerView.Adapter<MyCreationAdapter.Holder> {
    /** Implemented by the screen that hosts the list. */
    public interface Listener {
    }

    private final ArrayList<MyCreation> creations;
    private final Context context;
    private final Activity activity;

    public MyCreationAdapter(ArrayList<MyCreation> creations, Context context, Activity activity, Listener listener) {
        this.creations = creations;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's, and does not attach;
        // RecyclerView adds the row.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_creation, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // final lets the anonymous listener below capture this entry. Every bind sets a new
        // listener, so a recycled cell opens the video it currently shows.
        final MyCreation creation = creations.get(position);
        holder.name.setText(creation.name);
        // Glide reads straight from the file at the stored path, so the path must point to a file
        // Glide can decode.
        Glide.with(context).load(new File(creation.path)).into(holder.thumb);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(activity, ps_VideoViewActivity.class).putExtra("path", creation.path));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is read directly, so the list passed to the constructor must not be null.
        return creations.size();
    }

    /** One grid cell: a picture and a name (item_creation); the frames tab uses it too. */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.iv_thumb);
            name = itemView.findViewById(R.id.tv_name);
        }
    }
}
