/*
 * Shows one image file, named by the "path" intent extra, and lets the user share it or open it
 * full screen. onCreate first requests a small native ad into the my_template view, then wires up
 * the back button and four share buttons. It then decodes the file into fullImageView, where a tap
 * opens a full-screen dialog that loads the image again with Glide. Each share builds a
 * FileProvider content URI from imagePath. The three app-specific buttons each target one package
 * and, below API 30, show a toast when that package is missing.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.MyCreation;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.App.GlobalClass;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.ads.nativetemplates.TemplateViewSmall;
import com.google.android.gms.internal.ads.zzbhy;

import java.io.File;

import unnamed.AdListener;
import unnamed.AdLoader;
import unnamed.AdLog;
import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import unnamed.LoadAdError;
import unnamed.NativeAd;

public class FullScreen_activity extends AppCompatActivity {

    public ImageView shareButton, facebookButton, instagramButton, whatsappButton;

    /**
     * Set in onCreate from the "path" extra and read by every share handler and both image loads;
     * it is null when the caller omits the extra.
     */
    public String imagePath;
    public ImageView fullImageView;
    public ImageView backButton;
    /**
     * The activity itself, kept so the inner listeners can build the dialog and the Glide request.
     */
    public Context context;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        context=this;
        setContentView(R.layout.activity_full_scree_activity);
        GlobalClass globalClass=(GlobalClass)getApplicationContext();

        LinearLayout adContainer = (LinearLayout) findViewById(R.id.ad_view);

        AdLoader.Builder builder = new AdLoader.Builder(this,  getString(R.string.native_banner));
        // When the native ad arrives, the shimmer placeholder is hidden and the real ad layout
        // shown before the template receives the ad.
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                TemplateViewSmall template = findViewById(R.id.my_template);
                template.findViewById(R.id.shimmer_view_container).setVisibility(View.GONE);
                template.findViewById(R.id.reladview).setVisibility(View.VISIBLE);
                template.setNativeAd(nativeAd);
            }
        });
        // Load failures are ignored; nothing hides the shimmer container in that case.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        });
        // Options are set on the underlying loader builder before build; a RemoteException only
        // logs a warning and building goes on.
        try {
            builder.loaderBuilder.setNativeAdOptions(new zzbhy(4, false, -1, false, 1, null, false, 0));
        } catch (RemoteException e) {
            AdLog.logWarning("Failed to specify native ad options", e);
        }
        AdLoader adLoader = builder.build();
        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        requestBuilder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest request = new AdRequest(requestBuilder);
        try {
            // The request goes straight to the loader's service; a RemoteException is logged as an
            // error and no ad appears.
            adLoader.loaderService.loadAd(adLoader.parcelFactory.toParcel(adLoader.context, request));
        } catch (RemoteException e) {
            AdLog.logError("Failed to load ad.", e);
        }



        this.backButton = (ImageView) findViewById(R.id.img_back);
        this.shareButton = (ImageView) findViewById(R.id.sharelayout);
        this.facebookButton = (ImageView) findViewById(R.id.share_facebook);
        this.whatsappButton = (ImageView) findViewById(R.id.share_whatsapp);
        this.instagramButton = (ImageView) findViewById(R.id.share_instagram);
        this.fullImageView =  findViewById(R.id.img_fullimage);
        this.imagePath = getIntent().getStringExtra("path");
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FullScreen_activity.this.finish();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FullScreen_activity fullScreen_activity = FullScreen_activity.this;
                Intent shareIntent = new Intent("android.intent.action.SEND");
                // The authority is the package name plus ".provider", which must match a
                // FileProvider declared for this app; getUriForFile throws
                // IllegalArgumentException for an unknown authority or a file outside its
                // configured paths.
                Uri uri = FileProvider.getUriForFile(fullScreen_activity, fullScreen_activity.getApplicationContext().getPackageName() + ".provider", new File(fullScreen_activity.imagePath));
                shareIntent.setType("image/*");
                shareIntent.putExtra("android.intent.extra.STREAM", uri);
                fullScreen_activity.startActivity(Intent.createChooser(shareIntent, "Share image using"));
            }
        });


        // WhatsApp share: from API 30 the intent is sent without an install check, while below it
        // isPackageInstalled gates the share and a toast replaces it when the app is absent.
        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FullScreen_activity fullScreen_activity = FullScreen_activity.this;
                if (Build.VERSION.SDK_INT >= 30) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction("android.intent.action.SEND");
                    shareIntent.setType("text");
                    shareIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(fullScreen_activity, fullScreen_activity.getApplicationContext().getPackageName() + ".provider", new File(fullScreen_activity.imagePath)));
                    shareIntent.setType("image/*");
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // setPackage limits resolution to that one package, so the chooser offers only
                    // its share targets.
                    shareIntent.setPackage("com.whatsapp");
                    fullScreen_activity.startActivity(Intent.createChooser(shareIntent, "send"));
                } else if (fullScreen_activity.isPackageInstalled("com.whatsapp")) {
                    Intent shareIntent2 = new Intent();
                    shareIntent2.setAction("android.intent.action.SEND");
                    shareIntent2.setType("text");
                    shareIntent2.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(fullScreen_activity, fullScreen_activity.getApplicationContext().getPackageName() + ".provider", new File(fullScreen_activity.imagePath)));
                    shareIntent2.setType("image/*");
                    shareIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent2.setPackage("com.whatsapp");
                    fullScreen_activity.startActivity(Intent.createChooser(shareIntent2, "send"));
                } else {
                    Toast.makeText(fullScreen_activity, "Sorry You have No Application Installed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same flow as the WhatsApp button, targeting com.facebook.katana.
        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FullScreen_activity fullScreen_activity = FullScreen_activity.this;
                if (Build.VERSION.SDK_INT >= 30) {

                    Intent shareIntent = new Intent();
                    shareIntent.setAction("android.intent.action.SEND");
                    shareIntent.setType("text");
                    shareIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(fullScreen_activity, fullScreen_activity.getApplicationContext().getPackageName() + ".provider", new File(fullScreen_activity.imagePath)));
                    shareIntent.setType("image/*");
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent.setPackage("com.facebook.katana");
                    fullScreen_activity.startActivity(Intent.createChooser(shareIntent, "send"));
                } else if (fullScreen_activity.isPackageInstalled("com.facebook.katana")) {

                    Intent shareIntent2 = new Intent();
                    shareIntent2.setAction("android.intent.action.SEND");
                    shareIntent2.setType("text");
                    shareIntent2.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(fullScreen_activity, fullScreen_activity.getApplicationContext().getPackageName() + ".provider", new File(fullScreen_activity.imagePath)));
                    shareIntent2.setType("image/*");
                    shareIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent2.setPackage("com.facebook.katana");
                    fullScreen_activity.startActivity(Intent.createChooser(shareIntent2, "send"));
                } else {
                    Toast.makeText(fullScreen_activity, "Sorry You have No Application Installed", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Same flow as the WhatsApp button, targeting com.instagram.android.
        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FullScreen_activity fullScreen_activity = FullScreen_activity.this;
                if (Build.VERSION.SDK_INT >= 30) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction("android.intent.action.SEND");
                    shareIntent.setType("text");
                    shareIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(fullScreen_activity, fullScreen_activity.getApplicationContext().getPackageName() + ".provider", new File(fullScreen_activity.imagePath)));
                    shareIntent.setType("image/*");
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent.setPackage("com.instagram.android");
                    fullScreen_activity.startActivity(Intent.createChooser(shareIntent, "send"));
                } else if (fullScreen_activity.isPackageInstalled("com.instagram.android")) {

                    Intent shareIntent2 = new Intent();
                    shareIntent2.setAction("android.intent.action.SEND");
                    shareIntent2.setType("text");
                    shareIntent2.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(fullScreen_activity, fullScreen_activity.getApplicationContext().getPackageName() + ".provider", new File(fullScreen_activity.imagePath)));
                    shareIntent2.setType("image/*");
                    shareIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent2.setPackage("com.instagram.android");
                    fullScreen_activity.startActivity(Intent.createChooser(shareIntent2, "send"));
                } else {
                    Toast.makeText(fullScreen_activity, "Sorry You have No Application Installed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Decodes the full-size file on the main thread; decodeFile returns null when the file
        // can't be decoded, which leaves the view empty.
        Bitmap bitmap = BitmapFactory.decodeFile(this.imagePath);

        this.fullImageView.setImageBitmap(bitmap);
        this.fullImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the image opens a dialog themed and sized to cover the whole display.
                final Dialog dialog = new Dialog(context, R.style.DialogFullScreenTheme);
                DisplayMetrics displayMetrics = FullScreen_activity.this.getResources().getDisplayMetrics();
                double screenHeight = (double) displayMetrics.heightPixels;
                double screenWidth = (double) displayMetrics.widthPixels;
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // FLAG_FULLSCREEN hides the status bar while the dialog is showing.
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                dialog.setContentView( R.layout.dialog_fullimageview_top);
                // Multiplying by 1.0 keeps the full size; e.g. a 1080 by 2340 pixel display gives
                // a 1080 by 2340 window.
                dialog.getWindow().setLayout((int) (screenWidth * 1.0d), (int) (screenHeight * 1.0d));
                dialog.setCanceledOnTouchOutside(true);
                final ImageView imageView = (ImageView) dialog.findViewById(R.id.iv_image);


                // Glide loads the file again asynchronously, and onResourceReady puts the bitmap
                // into the dialog's image view once it is ready.
                RequestBuilder requestBuilder = Glide.with(context).asBitmap().load(FullScreen_activity.this.imagePath);
                requestBuilder.into(new CustomTarget() {
                    @Override
                    public void onResourceReady(Object obj, Transition imageTransition) {
                        imageView.setImageBitmap((Bitmap) obj);
                    }

                    @Override
                    public void onLoadCleared(Drawable drawable) {
                    }
                });
                // Transparent background so only the image layout is drawn over the activity.
                dialog.getWindow().setBackgroundDrawableResource(
                        android.R.color.transparent);
                dialog.show();
            }
        });
    }

    /**
     * Only whether the lookup throws NameNotFoundException matters here;
     * the returned info is ignored.
     */
    public final boolean isPackageInstalled(String packageName) {
        try {
            // Any installed package returns true here, whatever its activities.
            getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
