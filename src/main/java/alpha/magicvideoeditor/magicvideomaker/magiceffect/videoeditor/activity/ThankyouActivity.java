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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import unnamed.ApiCall;
import unnamed.AppListApi;
import unnamed.AppListCallback;
import unnamed.DefaultConverters;
import unnamed.ExecutorCallAdapterFactory;
import unnamed.FutureCallAdapterFactory;
import unnamed.HttpClient;
import unnamed.JsonConverterFactory;
import unnamed.JsonMapper;
import unnamed.KotlinChecks;
import unnamed.MoreAppsAdapter;
import unnamed.OptionalConverters;
import unnamed.ParsedUrl;
import unnamed.ResponseAdapter;
import unnamed.RuntimePlatform;
import unnamed.ServiceFactory;
import unnamed.ServiceInvocationHandler;
import unnamed.ShadowPrefs;

public class ThankyouActivity extends AppCompatActivity implements MoreAppsAdapter.Listener {
    public ImageView backButton;
    public RecyclerView appRecyclerView;
    public ArrayList<AppListModel> apps;
    public MoreAppsAdapter appAdapter;
    public ApiCall<ArrayList<AppListModel>> appListCall;
    public AppListApi retrofit;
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
        NetworkInfo mWifi = connManager.getActiveNetworkInfo();
        if (mWifi != null && mWifi.isConnectedOrConnecting()) {
            loadingView.setVisibility(View.VISIBLE);
            appRecyclerView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);

        }else {
            noDataView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            appRecyclerView.setVisibility(View.GONE);

        }
        appAdapter=new MoreAppsAdapter(getApplicationContext(),apps,this);
        StaggeredGridLayoutManager layoutManager=new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        appRecyclerView.setLayoutManager(layoutManager);
        appRecyclerView.setHasFixedSize(true);
        appRecyclerView.setAdapter(appAdapter);
        // Build the shared service factory once
        if (ShadowPrefs.serviceFactory == null) {
            RuntimePlatform platform = RuntimePlatform.CURRENT;
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            KotlinChecks.checkParameterIsNotNull("http://203.0.113.1/AndroidApsApi/InnerAds/", "$this$toHttpUrl");
            ParsedUrl.Builder urlBuilder = new ParsedUrl.Builder();
            urlBuilder.parse(null, "http://203.0.113.1/AndroidApsApi/InnerAds/");
            ParsedUrl baseUrl = urlBuilder.build();
            List<String> pathSegments = baseUrl.pathSegments;
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            JsonMapper jsonMapper = new JsonMapper();
            converterFactories.add(new JsonConverterFactory(jsonMapper));
            HttpClient httpClient = new HttpClient(new HttpClient.Builder());
            Executor callbackExecutor = platform.defaultCallbackExecutor();
            ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
            ExecutorCallAdapterFactory executorFactory = new ExecutorCallAdapterFactory(callbackExecutor);
            adapterFactories.addAll(platform.hasJava8Types
                    ? Arrays.asList(new ResponseAdapter.Factory[]{FutureCallAdapterFactory.INSTANCE, executorFactory})
                    : Collections.singletonList(executorFactory));
            ArrayList converters = new ArrayList<>(converterFactories.size() + 1 + (platform.hasJava8Types ? 1 : 0));
            converters.add(new DefaultConverters());
            converters.addAll(converterFactories);
            converters.addAll(platform.hasJava8Types ? Collections.singletonList(OptionalConverters.INSTANCE) : Collections.emptyList());
            ShadowPrefs.serviceFactory = new ServiceFactory(httpClient, baseUrl, Collections.unmodifiableList(converters),
                    Collections.unmodifiableList(adapterFactories), callbackExecutor, false);
        }
        ServiceFactory serviceFactory = ShadowPrefs.serviceFactory;
        Objects.requireNonNull(serviceFactory);
        if (!AppListApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(AppListApi.class);
        while (!deque.isEmpty()) {
            Class serviceClass = (Class) deque.removeFirst();
            if (serviceClass.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(serviceClass.getName());
                if (serviceClass != AppListApi.class) {
                    builder.append(" which is an interface of ");
                    builder.append(AppListApi.class.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            Collections.addAll(deque, serviceClass.getInterfaces());
        }
        if (serviceFactory.validateEagerly) {
            RuntimePlatform platform = RuntimePlatform.CURRENT;
            for (Method method : AppListApi.class.getDeclaredMethods()) {
                if (!(platform.hasJava8Types && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    serviceFactory.loadServiceMethod(method);
                }
            }
        }
        retrofit = (AppListApi) Proxy.newProxyInstance(AppListApi.class.getClassLoader(), new Class[]{AppListApi.class},
                new ServiceInvocationHandler(serviceFactory, AppListApi.class));
        appListCall= retrofit.getAppList(getPackageName());
        loadingView.setVisibility(View.VISIBLE);
        appListCall.enqueue(new AppListCallback(this));

        backButton=findViewById(R.id.backBtn);
        backButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                onBackPressed();

            }
        });
    }
}
