/*
 * Retrofit issues a GET on the relative path apps, with the package name sent as the package query
 * parameter, and turns the reply into a list of AppListModel.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.MoreApps.Model.AppListModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The more-apps server: the list of apps to offer, asked for by the app's package name. */
public interface AppListApi {
    @GET("apps")
    Call<ArrayList<AppListModel>> getAppList(@Query("package") String packageName);
}
