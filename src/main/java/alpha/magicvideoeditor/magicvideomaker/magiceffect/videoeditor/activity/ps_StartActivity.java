package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.App.GlobalClass;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.MyCreation.MyCreationActivity;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.activity.GalleryActivity;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.collagem.module.FolderData;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.picedit.features.picker.PePhotoPickerActivity;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.ads.nativetemplates.TemplateViewMain;
import com.google.android.gms.internal.ads.zzbhy;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.AdError;
import unnamed.AdListener2;
import unnamed.AdLog;
import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import unnamed.AdLoader;
import unnamed.FullScreenContentCallback;
import unnamed.GalleryMode;
import unnamed.LoadAdError;
import unnamed.LoadingDialog;
import unnamed.MimeType;
import unnamed.NativeAd;
import unnamed.PermissionGroups;
import unnamed.PickerImageEngine;
import unnamed.PickerOptions;
import unnamed.PickerStyle;
import unnamed.ShadowPrefs;
import unnamed.StartupHelper;
import unnamed.StorageUtils;
import unnamed.ZipUtils;

public class ps_StartActivity extends AppCompatActivity {
    public static String laterStatus;
    public static String noStatus;
    public static String rateStatus;
    public LinearLayout collageLayout;
    public GalleryActivity galleryActivity;
    public GlobalClass globalClass;
    public Intent launchIntent;
    public LinearLayout myAlbumLayout;
    public String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    public List<Uri> selectedUris = new ArrayList();
    public LinearLayout imageEditorLayout;
    public ImageView settingImage;
    public SharedPreferences prefs;
    public LinearLayout videoMakerLayout;

    public ps_StartActivity() {
        new ArrayList<>();
        new ArrayList<>();
    }
    public boolean backPressedOnce=false;

    @Override
    @SuppressLint("WrongConstant")
    public void onActivityResult(int request_code, int result_code, Intent intent) {
        super.onActivityResult(request_code, result_code, intent);
        // -1 is RESULT_OK. Request 1 only records the selected URIs. The picker must return
        // "extra_result_selection", because its size is read without a null check.
        if (request_code == 1 && result_code == -1) {
            this.selectedUris = intent.getParcelableArrayListExtra("extra_result_selection");
            new ArrayList(this.selectedUris.size()).addAll(this.selectedUris);
        }
        // Request 2 turns each URI into a path through ShadowPrefs but does not launch anything.
        // It is separate from the permission request code 2, whose answer goes to
        // onRequestPermissionsResult.
        if (request_code == 2 && result_code == -1) {
            List parcelableArrayListExtra = intent.getParcelableArrayListExtra("extra_result_selection");
            this.selectedUris = parcelableArrayListExtra;
            ArrayList arrayList = new ArrayList(parcelableArrayListExtra.size());
            ArrayList arrayList2 = new ArrayList(this.selectedUris.size());
            arrayList.addAll(this.selectedUris);
            for (int i = 0; i < arrayList.size(); i++) {
                arrayList2.add(ShadowPrefs.getPathFromUri(this, (Uri) arrayList.get(i)));
            }
        }
        // Request 3 is the video-maker picker. The paths keep the selection order and are passed
        // to ps_ArrangeActivity as "ARRAYLIST" inside the "BUNDLE" extra.
        if (request_code == 3 && result_code == -1) {
            List<Uri> parcelableArrayListExtra2 = intent.getParcelableArrayListExtra("extra_result_selection");
            this.selectedUris = parcelableArrayListExtra2;
            ArrayList arrayList3 = new ArrayList(parcelableArrayListExtra2.size());
            ArrayList arrayList4 = new ArrayList(this.selectedUris.size());
            arrayList3.addAll(this.selectedUris);
            for (int i2 = 0; i2 < arrayList3.size(); i2++) {
                arrayList4.add(ShadowPrefs.getPathFromUri(this, (Uri) arrayList3.get(i2)));
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("ARRAYLIST", arrayList4);
            Intent intent2 = new Intent(this, ps_ArrangeActivity.class);
            // 536870912 is FLAG_ACTIVITY_SINGLE_TOP, so an ps_ArrangeActivity already on top is
            // reused rather than stacked.
            intent2.setFlags(536870912);
            intent2.putExtra("BUNDLE", bundle);
            startActivity(intent2);
        }
    }

    @Override
    public void onBackPressed() {
        String str = "laterThisApp";
        String str2 = "noThisApp";
        String str3 = "rateThisApp";
        if (backPressedOnce) {
            // On the second press the stored rating statuses decide the outcome. If none of the
            // three matches, the LoadingDialog is shown.
            if ((str3.equals(rateStatus) || str.equals(laterStatus)) || str2.equals(noStatus)) {
                // A "later" match takes priority and shows the dialog. A "no" or "rate" match
                // closes every activity in this task's affinity.
                if (str.equals(laterStatus)) {
                    new LoadingDialog(this, true).show();
                } else if (str2.equals(noStatus) || str3.equals(rateStatus)) {
                    finishAffinity();
                }
            } else {
                new LoadingDialog(this, true).show();
            }
        } else {
            // The first back press only arms a two-second window and shows a hint. A second press
            // inside that window acts; the posted runnable disarms it after 2000 ms.
            backPressedOnce = true;
            Toast.makeText(getApplicationContext(), "Please click Again", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle bundle) {
        String str = "true";
        String str2 = "rate";
        String str3 = "no";
        String str4 = "latterThisApp";
        String str5 = "noThisApp";
        String str6 = "rateThisApp";
        super.onCreate(bundle);
        // 1024 is FLAG_FULLSCREEN.
        getWindow().setFlags(1024, 1024);
        // 1 is FEATURE_NO_TITLE. Window features must be requested before setContentView, or the
        // framework throws.
        requestWindowFeature(1);
        // 128 is FLAG_KEEP_SCREEN_ON.
        getWindow().addFlags(128);
        setContentView((int) R.layout.new_home_screen_layout);
        // Ask for the storage permissions only if any of them is still missing
        boolean hasPermissions = true;
        if (this.permissions != null) {
            for (String permission : this.permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                    hasPermissions = false;
                    break;
                }
            }
        }
        if (!hasPermissions) {
            // Request code 1. Its answer reaches onRequestPermissionsResult, where only the first
            // result decides whether the Movies folder is created.
            ActivityCompat.requestPermissions(this, this.permissions, 1);
        }
        this.galleryActivity = new GalleryActivity();
        // The click handlers below dereference globalClass, so it must be set before any button
        // can be tapped.
        this.globalClass = GlobalClass.instance;
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_banner));
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // Runs when the native ad arrives and swaps the shimmer placeholder for the ad
                // layout. The failure listener does nothing, so on failure the shimmer stays
                // visible.
                TemplateViewMain templateViewMain = (TemplateViewMain) ps_StartActivity.this.findViewById(R.id.my_template);
                templateViewMain.findViewById(R.id.shimmer_view_container).setVisibility(View.GONE);
                templateViewMain.findViewById(R.id.reladview).setVisibility(View.VISIBLE);
                templateViewMain.setNativeAd(nativeAd);
            }
        });
        builder.withAdListener(new AdListener2() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        });
        try {
            // A RemoteException here is only logged, so the screen still builds with the loader's
            // default options.
            builder.loaderBuilder.setNativeAdOptions(new zzbhy(4, false, -1, false, 1, null, false, 0));
        } catch (RemoteException e) {
            AdLog.logWarning("Failed to specify native ad options", e);
        }
        AdLoader adLoader = builder.build();
        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        // Requests from devices listed in testDeviceIds receive test ads.
        requestBuilder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = new AdRequest(requestBuilder);
        // A failed load is only logged, and the template keeps its placeholder.
        try {
            adLoader.loaderService.loadAd(adLoader.parcelFactory.toParcel(adLoader.context, adRequest));
        } catch (RemoteException e) {
            AdLog.logError("Failed to load ad.", e);
        }
        this.videoMakerLayout = (LinearLayout) findViewById(R.id.ivVideoMaker);
        this.imageEditorLayout = (LinearLayout) findViewById(R.id.ivImageEditor);
        this.collageLayout = (LinearLayout) findViewById(R.id.ivCollage);
        this.myAlbumLayout = (LinearLayout) findViewById(R.id.ivMyAlbum);
        this.settingImage = (ImageView) findViewById(R.id.imgsetting);
        this.videoMakerLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                StartupHelper startupHelper = new StartupHelper(ps_StartActivity.this);
                WeakReference weakReference = new WeakReference(ps_StartActivity.this);
                // This reference always holds null, so the fragment branch below is never taken
                // and the activity itself starts the picker.
                WeakReference weakReference2 = new WeakReference(null);
                EnumSet mimeTypes = EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF, MimeType.BMP, MimeType.WEBP);
                // Reset the shared picker options to their defaults, then apply this screen's choices
                PickerOptions options = PickerOptions.Holder.instance;
                options.mimeTypeSet = null;
                options.mediaTypeExclusive = true;
                options.showSingleMediaType = false;
                options.themeId = PickerStyle.Matisse_Zhihu;
                options.orientation = 0;
                options.countable = false;
                options.maxSelectable = 1;
                options.spanCount = 3;
                options.thumbnailScale = 0.5F;
                options.imageEngine = new PickerImageEngine();
                options.hasInited = true;
                options.originalMaxSize = Integer.MAX_VALUE;
                options.showPreview = true;
                // These later assignments override the defaults set above: up to 30 counted
                // JPEG/PNG/GIF/BMP/WEBP images, one media type, no preview. The options object is
                // shared, so these values stay until the next reset.
                options.mimeTypeSet = mimeTypes;
                options.mediaTypeExclusive = true;
                options.orientation = -1;
                options.countable = true;
                options.maxSelectable = 30;
                options.orientation = -1;
                options.thumbnailScale = 0.85F;
                options.imageEngine = new PickerImageEngine();
                options.themeId = R.style.Matisse;
                options.showSingleMediaType = true;
                options.showPreview = false;
                Activity activity = (Activity) weakReference.get();
                if (activity != null) {
                    Intent intent = new Intent(activity, MatisseActivity.class);
                    Fragment fragment = (Fragment) weakReference2.get();
                    if (fragment != null) {
                        fragment.startActivityForResult(intent, 3);
                    } else {
                        // Request code 3 routes the result to the ps_ArrangeActivity hand-off in
                        // onActivityResult.
                        activity.startActivityForResult(intent, 3);
                    }
                }
            }
        });

        this.imageEditorLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // When an interstitial is loaded, it is shown first and the picker opens from the
                // dismiss or failure callback. The return stops the picker from also opening right
                // away.
                if (ps_StartActivity.this.globalClass.interstitialAd != null) {
                    ps_StartActivity.this.globalClass.interstitialAd.show(ps_StartActivity.this);
                    ps_StartActivity.this.globalClass.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Drop the used ad and start loading the next one, so a later tap does
                            // not show the same instance.
                            ps_StartActivity.this.globalClass.interstitialAd = null;
                            ps_StartActivity.this.globalClass.loadInterstitialAd();
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putInt("MAX_COUNT", 1);
                            bundle.putBoolean("PREVIEW_ENABLED", false);
                            bundle.putBoolean("SHOW_CAMERA", false);
                            boolean z = true;
                            if (ContextCompat.checkSelfPermission(ps_StartActivity.this, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                                z = false;
                            }
                            // Without read permission, only the permission is requested, with code
                            // 2, and the picker stays closed. The user has to tap again after
                            // granting.
                            if (!z) {
                                ActivityCompat.requestPermissions(ps_StartActivity.this, PermissionGroups.readStorage, 2);
                            }
                            if (z) {
                                intent.setClass(ps_StartActivity.this, PePhotoPickerActivity.class);
                                intent.putExtras(bundle);
                                ps_StartActivity.this.startActivityForResult(intent, 233);
                            }

                            Log.d("TAG", "The ad was dismissed.");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            ps_StartActivity.this.globalClass.interstitialAd = null;
                            ps_StartActivity.this.globalClass.loadInterstitialAd();
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putInt("MAX_COUNT", 1);
                            bundle.putBoolean("PREVIEW_ENABLED", false);
                            bundle.putBoolean("SHOW_CAMERA", false);
                            boolean z = true;
                            if (ContextCompat.checkSelfPermission(ps_StartActivity.this, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                                z = false;
                            }
                            if (!z) {
                                ActivityCompat.requestPermissions(ps_StartActivity.this, PermissionGroups.readStorage, 2);
                            }
                            if (z) {
                                intent.setClass(ps_StartActivity.this, PePhotoPickerActivity.class);
                                intent.putExtras(bundle);
                                ps_StartActivity.this.startActivityForResult(intent, 233);
                            }
                            Log.d("TAG", "The ad failed to show.");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Clearing the reference here keeps a second tap from showing the same
                            // ad. The reload waits for dismissal or failure.
                            ps_StartActivity.this.globalClass.interstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("MAX_COUNT", 1);
                bundle.putBoolean("PREVIEW_ENABLED", false);
                bundle.putBoolean("SHOW_CAMERA", false);
                boolean z = true;
                if (ContextCompat.checkSelfPermission(ps_StartActivity.this, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                    z = false;
                }
                if (!z) {
                    ActivityCompat.requestPermissions(ps_StartActivity.this, PermissionGroups.readStorage, 2);
                }
                if (z) {
                    intent.setClass(ps_StartActivity.this, PePhotoPickerActivity.class);
                    intent.putExtras(bundle);
                    ps_StartActivity.this.startActivityForResult(intent, 233);
                }

                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }
        });
        this.collageLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Collage goes ahead only when both storage permissions are already granted.
                // Otherwise checkStoragePermissions asks for them and this tap does nothing more.
                if (ps_StartActivity.this.checkStoragePermissions()) {
                    if (ps_StartActivity.this.globalClass.interstitialAd != null) {
                        ps_StartActivity.this.globalClass.interstitialAd.show(ps_StartActivity.this);
                        ps_StartActivity.this.globalClass.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                ps_StartActivity.this.globalClass.interstitialAd = null;
                                ps_StartActivity.this.globalClass.loadInterstitialAd();
                                ArrayList<FolderData> folders = GalleryActivity.folders;
                                GalleryActivity gallery = ps_StartActivity.this.galleryActivity;
                                int galleryMode = GalleryMode.mode;
                                // Throws if galleryActivity is null. onCreate sets it before this
                                // listener can run.
                                Objects.requireNonNull(gallery);
                                ps_StartActivity.this.launchIntent = new Intent(ps_StartActivity.this, GalleryActivity.class);
                                ps_StartActivity.this.startActivity(ps_StartActivity.this.launchIntent);
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                ps_StartActivity.this.globalClass.interstitialAd = null;
                                ps_StartActivity.this.globalClass.loadInterstitialAd();
                                ArrayList<FolderData> folders = GalleryActivity.folders;
                                GalleryActivity gallery = ps_StartActivity.this.galleryActivity;
                                int galleryMode = GalleryMode.mode;
                                Objects.requireNonNull(gallery);
                                ps_StartActivity.this.launchIntent = new Intent(ps_StartActivity.this, GalleryActivity.class);
                                ps_StartActivity.this.startActivity(ps_StartActivity.this.launchIntent);
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                ps_StartActivity.this.globalClass.interstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                        return;
                    }
                    ArrayList<FolderData> folders = GalleryActivity.folders;
                    GalleryActivity gallery = ps_StartActivity.this.galleryActivity;
                    int galleryMode = GalleryMode.mode;
                    Objects.requireNonNull(gallery);
                    ps_StartActivity.this.launchIntent = new Intent(ps_StartActivity.this, GalleryActivity.class);
                    ps_StartActivity.this.startActivity(ps_StartActivity.this.launchIntent);
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
            }
        });

        this.myAlbumLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ps_StartActivity.this.launchIntent = new Intent(ps_StartActivity.this, MyCreationActivity.class);
                // 536870912 is FLAG_ACTIVITY_SINGLE_TOP, so a MyCreationActivity already on top is
                // reused.
                ps_StartActivity.this.launchIntent.setFlags(536870912);
                ps_StartActivity.this.startActivity(ps_StartActivity.this.launchIntent);
            }
        });
        this.settingImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ps_StartActivity.this.launchIntent = new Intent(ps_StartActivity.this, AppSetting_act.class);
                // 268435456 is FLAG_ACTIVITY_NEW_TASK.
                ps_StartActivity.this.launchIntent.addFlags(268435456);
                ps_StartActivity.this.startActivity(ps_StartActivity.this.launchIntent);
            }
        });
        int storageMode = StorageUtils.storageMode;
        String storagePath = StorageUtils.getStoragePath(this);
        // Each pattern archive is unpacked from assets only when its folder is absent; the folder
        // itself marks the work as done. An IOException is only printed, and the next launch tries
        // again if the folder was not created.
        if (!new File(storagePath + "/pattern1").exists()) {
            try {
                ZipUtils.unzip(getAssets().open("pattern1.zip"), StorageUtils.getStoragePath(this) + "/pattern1");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (!new File(StorageUtils.getStoragePath(this) + "/pattern2").exists()) {
            try {
                ZipUtils.unzip(getAssets().open("pattern2.zip"), StorageUtils.getStoragePath(this) + "/pattern2");
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        if (!new File(StorageUtils.getStoragePath(this) + "/pattern3").exists()) {
            try {
                ZipUtils.unzip(getAssets().open("pattern3.zip"), StorageUtils.getStoragePath(this) + "/pattern3");
            } catch (IOException e3) {
                e3.printStackTrace();
            }
        }
        // Mode 0 is MODE_PRIVATE. Keys "rate", "true" and "no" feed the static statuses that
        // onBackPressed reads.
        SharedPreferences sharedPreferences = getSharedPreferences("BdayVideomakerPref", 0);
        this.prefs = sharedPreferences;
        // A static is overwritten only when its key exists. Otherwise it keeps any value set by an
        // earlier instance in the same process.
        if (sharedPreferences.contains(str2)) {
            rateStatus = this.prefs.getString(str2, null);
            Log.d("check sharedPref1", String.valueOf(rateStatus));
        }
        if (this.prefs.contains(str)) {
            laterStatus = this.prefs.getString(str, null);
            Log.d("check sharedPref2", String.valueOf(laterStatus));
        }
        if (this.prefs.contains(str3)) {
            noStatus = this.prefs.getString(str3, null);
            Log.d("check sharedPref2", String.valueOf(noStatus));
        }
        if (!str6.equals(rateStatus) && !str4.equals(laterStatus)) {
            str5.equals(noStatus);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(requestCode, strArr, iArr);
        // Only the first grant result is checked, for every request code. For the request made in
        // onCreate that is WRITE_EXTERNAL_STORAGE. An empty result, as from a cancelled request,
        // counts as denied and shows the toast.
        boolean canWrite = iArr.length > 0 && iArr[0] == 0;
        if (canWrite) {
            // Creates Movies/<app_nameone> under external storage. mkdirs also creates any missing
            // parent folders.
            File file = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_MOVIES + File.separator + getString(R.string.app_nameone));
            if (!file.exists()) {
                file.mkdirs();
            }
        } else {
            Toast.makeText(this, "Permission denied!!", Toast.LENGTH_SHORT).show();
        }
        // 2000 is the code used by checkStoragePermissions.
        if (requestCode == 2000) {
            // Both permissions start as granted, so one that is absent from strArr is not treated
            // as denied.
            Map<String, Integer> perms = new HashMap<>();
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            // Fill with results
            if (iArr.length > 0) {
                // Relies on strArr and iArr having the same length, as the platform delivers them.
                for (int i = 0; i < strArr.length; i++)
                    perms.put(strArr[i], iArr[i]);
                // Check for WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE
                if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Rationale is true when the user denied without choosing "don't ask again".
                    // The dialog then lets OK retry through checkStoragePermissions, while Cancel
                    // does nothing.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        checkStoragePermissions();
                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        break;
                                }
                            }
                        };
                        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
                        builder.setTitle("Permission required for this app");
                        builder.setPositiveButton("OK", onClickListener);
                        builder.setNegativeButton("Cancel", onClickListener);
                        builder.create().show();
                    }

                    //permission is denied (and never ask again is  checked)
                    //shouldShowRequestPermissionRationale will return false
                    else {
                        Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returns true only when both storage permissions are granted. Otherwise it requests just the
     * missing ones with code 2000 and returns false at once, before the user answers. The caller's
     * action is not resumed after a grant.
     */
    public boolean checkStoragePermissions() {
        boolean isWriteStoragePermissionGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean isReadStoragePermissionGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        List<String> permissionsNeeded = new ArrayList<>();

        if (!isWriteStoragePermissionGranted) {
            permissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!isReadStoragePermissionGranted) {
            permissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        // An empty list means nothing is missing, so no request is made.
        if (permissionsNeeded.isEmpty()) {
            return true;
        } else {
            // Request permissions
            ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[0]), 2000);
            return false;
        }
    }
}
