/*
 * Binds a list of saved-image records into item_creation cells, reusing MyCreationAdapter's
 * holder: each cell shows the record's name and a Glide-loaded thumbnail of its file. A tap starts
 * FullScreen_activity with the record's path under the extra "path". The list is held by
 * reference, so changes to it show only after the adapter is notified.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.MyCreation.FullScreen_activity;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.MyCreation.Model.SavedImageModel;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

/** The frames tab's grid of saved images; a tap shows one full screen. */
public class SavedImageAdapter extends RecyclerView.Adapter<MyCreationAdapter.Holder> {
    private final Context context;
    private final ArrayList<SavedImageModel> images;
    private final Activity activity;

    /**
     * context inflates cells and loads thumbnails; activity is what starts the full-screen screen.
     */
    public SavedImageAdapter(Context context, ArrayList<SavedImageModel> images, Activity activity) {
        this.context = context;
        this.images = images;
        this.activity = activity;
    }

    @Override
    public MyCreationAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyCreationAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_creation, parent, false));
    }

    @Override
    public void onBindViewHolder(MyCreationAdapter.Holder holder, int position) {
        final SavedImageModel image = images.get(position);
        holder.name.setText(image.getName());
        // Glide is tied to context, so its loads follow that context's lifecycle.
        Glide.with(context).load(new File(image.getPath())).into(holder.thumb);
        // A new listener is set on every bind, so a recycled cell always opens the record it now
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // image is captured at bind time, so the path sent is the one this cell displayed.
                activity.startActivity(new Intent(activity, FullScreen_activity.class).putExtra("path", image.getPath()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
