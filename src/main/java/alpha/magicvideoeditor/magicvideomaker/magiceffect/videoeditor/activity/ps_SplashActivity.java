/*
 * Shows a full-screen splash layout and, six seconds later, picks the next screen from two saved
 * flags. A false "inst" flag leads to Disclaim_act and a false "per" flag leads to Permission_act.
 * With both flags true and a connection, it opens ps_StartActivity; with no connection, it shows a
 * retry dialog instead. Before the disclaimer or start screen it shows the shared interstitial ad
 * from GlobalClass when one is loaded, and the ad's callbacks then do the navigation. The flags
 * are read once in onCreate, and the routing runnable sits on splashHandler, which onDestroy
 * clears.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.App.GlobalClass;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import unnamed.AdError;
import unnamed.FullScreenContentCallback;
import unnamed.InterstitialAd;
import unnamed.RetryClickListener;

public class ps_SplashActivity extends AppCompatActivity {
    /**
     * Read from the "inst" preference in onCreate; false, which is also the default when the key
     * is absent, routes to Disclaim_act.
     */
    public boolean isDisclaimerShown = false;
    /**
     * Read from the "per" preference and checked only when isDisclaimerShown is true; false routes
     * to Permission_act.
     */
    public boolean isPermissionGranted = false;
    /**
     * Taken from GlobalClass.instance in onCreate; it holds the shared interstitial ad and the
     * splashStarted marker used below.
     */
    public GlobalClass globalClass;
    /**
     * Kept as a field because the ad callbacks run after the routing runnable has returned, and
     * they still need the chosen target.
     */
    public Intent nextIntent;
    public SharedPreferences preferences;
    /**
     * Bound to the main looper so routing runs on the UI thread, and kept as a field so onDestroy
     * can cancel the pending 6000 ms post.
     */
    public final Handler splashHandler = new Handler(Looper.getMainLooper());


    @Override
    public void onBackPressed() {
        // Back ends the whole process rather than returning to a previous task, so the pending
        // navigation never fires.
        System.exit(0);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature must come before setContentView, which is why it runs ahead of the
        // layout being set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        setContentView(R.layout.activity_splash_ps);
        this.globalClass = GlobalClass.instance;

        // Uses a plain Handler separate from splashHandler, so the clear in onDestroy does not
        // remove this post.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                globalClass.splashStarted = "true";
            }
        }, 500);

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Both flags default to false, so a first launch with no saved values always goes to
        // Disclaim_act.
        isDisclaimerShown = preferences.getBoolean("inst", false);
        isPermissionGranted = preferences.getBoolean("per", false);


        // After the splash delay, continue to the disclaimer, the permission screen or the start screen
        splashHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The checks run in a fixed order: disclaimer flag, then permission flag, then
                // connectivity. For example, inst=true and per=false goes to Permission_act with
                // no network check and no ad.
                if (isDisclaimerShown) {
                    if (isPermissionGranted) {
                        // Connectivity is checked only at this moment; with no connection the
                        // splash stays open behind the dialog instead of navigating.
                        if (isNetworkAvailable(getApplicationContext())) {
                            nextIntent = new Intent(getApplicationContext(), ps_StartActivity.class);
                            // The intent is built on the application context, so
                            // FLAG_ACTIVITY_NEW_TASK is set on every next-screen intent.
                            nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // A local copy is taken for the null test; null means no ad is loaded,
                            // and the user goes straight to the start screen.
                            InterstitialAd interstitialAd = globalClass.interstitialAd;
                            if (interstitialAd != null) {
                                interstitialAd.show(ps_SplashActivity.this);
                                // Navigation moves into the callbacks. Dismissal and a failed show
                                // both clear the shared ad, request a new one, start nextIntent
                                // and finish.
                                globalClass.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        globalClass.interstitialAd = null;
                                        globalClass.loadInterstitialAd();
                                        startActivity(nextIntent);
                                        finish();
                                        Log.d("TAG", "The ad was dismissed.");
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        globalClass.interstitialAd = null;
                                        globalClass.loadInterstitialAd();
                                        startActivity(nextIntent);
                                        finish();
                                        Log.d("TAG", "The ad failed to show.");
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Showing only clears the shared reference; reloading and
                                        // navigation wait for the dismissal or failure callback.
                                        globalClass.interstitialAd = null;
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                });
                                // Returning here leaves the splash open behind the ad until a
                                // callback finishes it.
                                return;
                            }
                            // Reached only when no ad was loaded.
                            startActivity(nextIntent);
                            finish();
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                            return;
                        }
                        else {
                            // The delayed post has already run, so nothing navigates again from
                            // here unless the dialog's retry listener does so.
                            showNoInternetDialog();
                        }

                    } else {
                        // The permission screen opens directly, with no ad attempt.
                        nextIntent = new Intent(getApplicationContext(), Permission_act.class);
                        nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(nextIntent);
                        finish();
                    }

                } else {
                    Log.e("whichactivity", "2");
                    nextIntent = new Intent(getApplicationContext(), Disclaim_act.class);
                    nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Same ad handling as the start-screen branch, but the target is Disclaim_act.
                    InterstitialAd interstitialAd = globalClass.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(ps_SplashActivity.this);
                        globalClass.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                globalClass.interstitialAd = null;
                                globalClass.loadInterstitialAd();
                                startActivity(nextIntent);
                                finish();
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                globalClass.interstitialAd = null;
                                globalClass.loadInterstitialAd();
                                startActivity(nextIntent);
                                finish();
                                Log.d("TAG", "The ad failed to show.");

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                globalClass.interstitialAd = null;
                                Log.d("TAG", "The ad was shown.");

                            }
                        });
                        return;
                    }
                    startActivity(nextIntent);
                    finish();
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");

                    return;
                }

            }

        }, 6000);
    }


    private void showNoInternetDialog() {
        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView.
        View dialogView=LayoutInflater.from(this).inflate(R.layout.internetdialog,null);
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog dialog=builder.create();
        TextView retryText=dialogView.findViewById(R.id.tvtry);
        ImageView gifView=dialogView.findViewById(R.id.imgnet);

        // Glide loads the animated drawable into the image view, tied to the dialog view's
        // lifecycle.
        Glide.with(dialogView).asGif().load(R.drawable.connected).into(gifView);

        // The retry listener receives this activity and the dialog.
        retryText.setOnClickListener(new RetryClickListener(this,dialog));


        // Non-cancelable, so back presses and outside taps cannot dismiss it; the retry text is
        // the only control wired here.
        dialog.setCancelable(false);
        // A transparent window background lets the inflated layout's own shape show without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // A splash destroyed before its 6 s wait ends (e.g. recreated) must not navigate too.
        splashHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Uses the deprecated NetworkInfo API. It returns true for both connected and still-connecting
     * states, and false when there is no active network.
     */
    public boolean isNetworkAvailable(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

}
