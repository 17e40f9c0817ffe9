/*
 * Loads a full-screen app-open ad and shows it whenever the app's process comes back to the
 * foreground. The constructor registers the object for per-activity callbacks, which keep
 * currentActivity pointing at the activity that last started or resumed. It also registers for the
 * process lifecycle, whose ON_START event runs onStart. onStart either shows the cached appOpenAd
 * on currentActivity, or calls loadAd and posts a DelayedRunnable three seconds later. loadAd's
 * callback fills appOpenAd and stamps loadTime, and isAdAvailable uses both to decide whether the
 * cached ad is still usable.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.App;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity.ps_SplashActivity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.ads.zzazx;
import com.google.android.gms.internal.ads.zzbad;

import java.util.Date;

import unnamed.AdLog;
import unnamed.AdManagerCallback;
import unnamed.AdManagerInterface;
import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import unnamed.AdapterCreator;
import unnamed.AppOpenAd;
import unnamed.AppOpenAdTask;
import unnamed.DelayedRunnable;
import unnamed.FullScreenCallback;
import unnamed.LoadAdError;
import unnamed.MobileAdsProvider;
import unnamed.MobileAdsService;
import unnamed.Preconditions;
import unnamed.RequestParcelFactory;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static, so every instance shares it; onStart will not show an ad while it is true. This
     * class only reads it.
     */
    public static boolean isShowingAd = false;
    public final GlobalClass globalClass;
    /**
     * Null until the first successful load; isAdAvailable checks this field together with
     * loadTime.
     */
    public AppOpenAd appOpenAd = null;
    /**
     * Replaced on each loadAd call that gets past the availability check.
     */
    public AppOpenAd.LoadCallback loadCallback;
    /**
     * Milliseconds since the epoch, from Date.getTime(), taken when appOpenAd last arrived; 0
     * before any load.
     */
    public long loadTime = 0;
    /**
     * The activity seen last in onActivityStarted or onActivityResumed, cleared in
     * onActivityDestroyed; onStart reads its class name and shows the ad on it.
     */
    public Activity currentActivity;

    /**
     * Registration hands this object to the application and to the process lifecycle owner, which
     * keep it reachable although GlobalClass keeps no reference after creating it.
     */
    public AppOpenManager(GlobalClass globalClass) {
        this.globalClass = globalClass;
        this.globalClass.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Returns at once while a fresh ad is cached, so repeated foreground events don't stack
     * requests; otherwise it builds a request and sends it through the ad manager returned by
     * AppOpenAdTask.
     */
    public void loadAd() {
        if (isAdAvailable()) {
            return;
        }
        // On success the ad and its arrival time are stored; a failure is ignored and leaves
        // appOpenAd unchanged, so a later onStart tries again.
        this.loadCallback = new AppOpenAd.LoadCallback() {
            @Override
            public void onAdLoaded(Object ad) {
                AppOpenManager.this.appOpenAd = (AppOpenAd) ad;
                AppOpenManager.this.loadTime = new Date().getTime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        };
        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        requestBuilder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest request = new AdRequest(requestBuilder);
        Application application = this.globalClass;
        String adUnitId = application.getString(R.string.openad_id);
        AppOpenAd.LoadCallback callback = this.loadCallback;
        // Both checks run before any remote call, so a null context or ad unit id fails here
        // rather than inside the ad stack.
        Preconditions.checkNotNull(application, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
        AdapterCreator adapterCreator = new AdapterCreator();
        RequestParcelFactory parcelFactory = RequestParcelFactory.INSTANCE;
        // Requests the app open ad through the remote ad manager.
        try {
            zzazx adSize = zzazx.d();
            MobileAdsProvider provider = MobileAdsService.instance.provider;
            AdManagerInterface adManager = (AdManagerInterface) new AppOpenAdTask(provider, application, adSize,
                    adUnitId, adapterCreator).execute(application, false);
            zzbad appOpenParams = new zzbad(1);
            // A null manager from execute means no request is sent and nothing is reported.
            if (adManager != null) {
                // Parameters and listener are set before loadAd so they are in place when the
                // request goes out.
                adManager.setAppOpenParams(appOpenParams);
                adManager.setAppOpenListener(new AdManagerCallback(callback, adUnitId));
                adManager.loadAd(parcelFactory.toParcel(application, request));
            }
        } catch (RemoteException e) {
            AdLog.logWarning("#007 Could not call remote method.", e);
        }
    }

    /**
     * Example: an ad loaded at 10,000 ms and checked at 14,410,000 ms gives a difference of
     * 14,400,000, which is not below the limit, so the ad counts as expired.
     */
    public boolean isAdAvailable() {
        // A loaded ad is used for at most four hours.
        boolean wasLoadTimeLessThanNHoursAgo = new Date().getTime() - this.loadTime < 14400000;
        if (this.appOpenAd != null && wasLoadTimeLessThanNHoursAgo) {
            return true;
        }
        return false;
    }

    /**
     * Runs on each process ON_START, dispatched through AppOpenManager_LifecycleAdapter; the
     * splash activity is left alone and any other activity either gets the ready ad or triggers a
     * load.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        String currentname = this.currentActivity.getLocalClassName();
        // lastIndexOf gives -1 when there is no dot, so substring(0) keeps the whole name; e.g.
        // "activity.ps_SplashActivity" becomes "ps_SplashActivity".
        int i = currentname.lastIndexOf(".");

        currentname = currentname.substring(i + 1);
        boolean matches = currentname.equals(ps_SplashActivity.class.getSimpleName());
        // On the splash screen nothing is shown or loaded.
        if (!matches) {
            if (!isShowingAd && isAdAvailable()) {
                // The callback is attached before show so events from this display reach the
                // manager.
                this.appOpenAd.setFullScreenContentCallback(new FullScreenCallback(this));
                this.appOpenAd.show(this.currentActivity);
            } else {
                // Reached when an ad is already up or none is fresh; in the first case loadAd
                // returns early if the cached ad is still fresh.
                this.loadAd();
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(this), 3000);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed update the reference, so it follows whichever activity came
        // forward last.
        this.currentActivity = activity;

    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared whichever activity is destroyed, not only the one stored.
        currentActivity = null;
    }
}
