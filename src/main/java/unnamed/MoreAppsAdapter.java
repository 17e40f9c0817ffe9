/*
 * Binds a list of AppListModel entries to item_more_app rows. Binding sets the title and has Glide
 * load the thumbnail URL into the logo. A tap goes to the listener, whose default method opens the
 * app's URL, so a caller can pass a Listener that overrides nothing.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.MoreApps.Model.AppListModel;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/** Rows of the more-apps list: the app's logo and name; a tap opens the app's link. */
public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.Holder> {
    public interface Listener {
        /**
         * NEW_TASK is added because context may not be an activity, and the platform refuses to
         * start an activity from such a context without it.
         */
        default void onAppClick(Context context, AppListModel app) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getApp_url()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public final Context context;
    public final List<AppListModel> apps;
    public final Listener listener;

    public MoreAppsAdapter(Context context, List<AppListModel> apps, Listener listener) {
        this.context = context;
        this.apps = apps;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent for its layout params but not attached; RecyclerView
        // attaches it itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_app, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AppListModel app = apps.get(position);
        holder.title.setText(app.getTitle());
        // The bundled logo shows while Glide loads the thumbnail.
        Glide.with(context).load(app.getThumb_url()).placeholder(R.drawable.more_app_logo).into(holder.logo);
        // The lambda captures this position's app, so a recycled row always opens the app it was
        // last bound to.
        holder.itemView.setOnClickListener(v -> listener.onAppClick(context, app));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return apps == null ? 0 : apps.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView logo;
        public final TextView title;

        Holder(View view) {
            super(view);
            logo = view.findViewById(R.id.imgLogo);
            title = view.findViewById(R.id.tvAppName);
        }
    }
}
