/*
 * Application subclass that sets up process-wide state at start-up. It stores itself in the static
 * instance, sets the picture paths and app name, initialises the mobile ads SDK, creates the
 * AppOpenManager and starts an interstitial load. Static fields let activities reach the paths, a
 * shared bitmap and the single loading dialog without holding the application. showLoadingDialog
 * and dismissLoadingDialog both work on that one static loadingDialog field.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.App;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import unnamed.InitializationStatus;
import unnamed.InterstitialAd;
import unnamed.InterstitialAdLoadCallback;
import unnamed.LoadAdError;
import unnamed.MobileAds;
import unnamed.OnInitializationCompleteListener;

public class GlobalClass extends Application{
    public String tag="a";
    /**
     * Empty until onCreate, which sets this and photoEditorPath to the same folder.
     */
    public static String picturesPath="";
    public static String photoEditorPath="";
    /**
     * Not assigned here; as a static it keeps whatever bitmap is stored alive until it is
     * replaced.
     */
    public static Bitmap currentBitmap;
    /**
     * Default only; onCreate overwrites it with the app_nameone string.
     */
    public static String appName="MagicVideoEditor";

    /**
     * Assigned in onCreate, so it is null before the application has been created.
     */
    public static GlobalClass instance;
    /** Set to "true" by the splash screen once it has been up for 500 ms. */
    public String splashStarted;
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Gives loadingDialog a non-null value from the start, so dismissLoadingDialog's null
        // check passes and isShowing decides.
        loadingDialog = new Dialog( this);
        appName= getResources().getString(R.string.app_nameone);
        // Example: with external storage at /storage/emulated/0 the result is
        // /storage/emulated/0/Pictures/PhotoEditor.
        picturesPath = Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_PICTURES
                + "/" + "PhotoEditor";
        photoEditorPath = Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_PICTURES
                + "/" +"PhotoEditor";
        // The completion listener is empty; the loads below start without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Created after MobileAds.initialize has been called; the manager keeps itself reachable
        // through the callbacks it registers.
        new AppOpenManager(this);

        loadInterstitialAd();
    }

    /**
     * Set by loadInterstitialAd's callback: the loaded ad on success, null after a failure.
     */
    public InterstitialAd interstitialAd;
    /**
     * Each call starts a new load with a plain request (no test device ids) and the interstitial
     * ad unit string; whichever callback arrives last decides interstitialAd.
     */
    public void loadInterstitialAd()
    {

        AdRequest adRequest = new AdRequest(new AdRequestBuilder());
        InterstitialAd.load(GlobalClass.this, getResources().getString(R.string.interstitial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }
            @Override
            public void onAdLoaded(Object ad) {
                interstitialAd=(InterstitialAd) ad;
            }
        });

    }
    public static Dialog loadingDialog;



    /**
     * Each call replaces the static loadingDialog, so dismissLoadingDialog only closes the most
     * recent dialog. An empty title keeps the layout's own title text.
     */
    public void showLoadingDialog(Context context, String title) {
        loadingDialog = new Dialog(context);
        // It must be requested before setContentView.
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.new_video_loading_dialog);
        // The layout must contain tvTitle; a null title throws NullPointerException at length().
        TextView textView = (TextView) loadingDialog.findViewById(R.id.tvTitle);
        if (title.length() != 0) {
            textView.setText(title);
        }
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copying the current attributes first means only width, height, gravity and animation
        // change.
        layoutParams.copyFrom(loadingDialog.getWindow().getAttributes());
        // Full width, height fitted to content, and a centred dialog.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.windowAnimations = R.style.DialogAnimation;
        loadingDialog.getWindow().setAttributes(layoutParams);
        // A transparent window background shows only the layout, without the default dialog frame.
        loadingDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }



    /**
     * Does nothing when the dialog was never shown or is already dismissed.
     */
    public void dismissLoadingDialog() {

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

    }
}
