/*
 * Shows a list of apps fetched from a remote service, with a loading animation when online and a
 * no-data animation when offline. onCreate reads connectivity once and sets which views are
 * visible. It then attaches a MoreAppsAdapter built on the apps field and builds or reuses the
 * Retrofit instance kept in ShadowPrefs.serviceFactory. When a network is present, it enqueues the
 * getAppList call for this package with an AppListCallback. The back arrow and system back both
 * simply close the screen.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.MoreApps.Model.AppListModel;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import unnamed.AppListApi;
import unnamed.AppListCallback;
import unnamed.MoreAppsAdapter;
import unnamed.ShadowPrefs;

public class ThankyouActivity extends AppCompatActivity implements MoreAppsAdapter.Listener {
    public ImageView backButton;
    public RecyclerView appRecyclerView;
    public ArrayList<AppListModel> apps;
    public MoreAppsAdapter appAdapter;
    public Call<ArrayList<AppListModel>> appListCall;
    public AppListApi appListApi;
    public LottieAnimationView loadingView,noDataView;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou);
        loadingView=findViewById(R.id.loder);
        appRecyclerView=findViewById(R.id.recapplist);
        noDataView=findViewById(R.id.lanoData);
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
        // isConnectedOrConnecting also counts a network that is still coming up, so the loader can
        // show before the link actually works.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            loadingView.setVisibility(View.VISIBLE);
            appRecyclerView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);

        }else {
            noDataView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            appRecyclerView.setVisibility(View.GONE);

        }
        // The adapter is attached before any request is made, and this activity is passed to it as
        // its listener.
        appAdapter=new MoreAppsAdapter(getApplicationContext(),apps,this);
        // A staggered grid with a single span lays the items out as one vertical column.
        StaggeredGridLayoutManager layoutManager=new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        appRecyclerView.setLayoutManager(layoutManager);
        // setHasFixedSize tells RecyclerView that content changes never resize the list view
        // itself, which saves a relayout of its parent.
        appRecyclerView.setHasFixedSize(true);
        appRecyclerView.setAdapter(appAdapter);
        // Build the shared service once. The system property "moreapps.url" points runs at another
        // server; callbacks come back on the main thread.
        if (ShadowPrefs.serviceFactory == null) {
            ShadowPrefs.serviceFactory = new Retrofit.Builder()
                    .baseUrl(System.getProperty("moreapps.url", "http://203.0.113.1/AndroidApsApi/InnerAds/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(ContextCompat.getMainExecutor(this))
                    .build();
        }
        // Every visit makes a new service proxy, but all visits share one Retrofit instance and
        // the base URL chosen at its first build. Changing the moreapps.url property after that
        // has no effect.
        appListApi = ShadowPrefs.serviceFactory.create(AppListApi.class);
        // A Retrofit Call can run only once, so each onCreate builds a fresh one, even offline
        // where it is never enqueued.
        appListCall= appListApi.getAppList(getPackageName());
        // Offline the empty view set above stays, and nothing is asked of the server.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            loadingView.setVisibility(View.VISIBLE);
            // enqueue returns at once, and the network work runs on Retrofit's own threads.
            appListCall.enqueue(new AppListCallback(this));
        }

        backButton=findViewById(R.id.backBtn);
        backButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                onBackPressed();

            }
        });
    }
}
