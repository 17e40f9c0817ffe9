/*
 * Switches the thank-you screen between its loading, list and empty states from the app-list
 * reply. A reply with entries hides both loading and empty views, shows the list, and installs a
 * new MoreAppsAdapter. A missing or empty body takes the same path as a network failure, so the
 * screen never shows an empty list.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.MoreApps.Model.AppListModel;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity.ThankyouActivity;

import android.view.View;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Fills the thank-you screen's list from the server, or shows its empty view on failure. */
public class AppListCallback implements Callback<ArrayList<AppListModel>> {
    public final ThankyouActivity activity;

    public AppListCallback(ThankyouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ArrayList<AppListModel>> call, Response<ArrayList<AppListModel>> response) {
        ArrayList<AppListModel> body = response.body();
        // Retrofit gives a null body for unsuccessful HTTP codes, so these also land here; the
        // null throwable is fine because onFailure never reads it.
        if (body == null || body.isEmpty()) {
            onFailure(call, null);
            return;
        }
        // The views are switched before the adapter is set, so the spinner is gone when the rows
        // appear.
        activity.loadingView.setVisibility(View.GONE);
        activity.noDataView.setVisibility(View.GONE);
        activity.appRecyclerView.setVisibility(View.VISIBLE);
        // The list is kept on the activity next to the adapter built from the same object.
        activity.apps = body;
        // The adapter gets the application context for its views and the activity as its third
        // argument.
        activity.appAdapter = new MoreAppsAdapter(activity.getApplicationContext(), body, activity);
        activity.appRecyclerView.setAdapter(activity.appAdapter);
    }

    @Override
    public void onFailure(Call<ArrayList<AppListModel>> call, Throwable throwable) {
        activity.loadingView.setVisibility(View.GONE);
        activity.appRecyclerView.setVisibility(View.GONE);
        activity.noDataView.setVisibility(View.VISIBLE);
    }
}
