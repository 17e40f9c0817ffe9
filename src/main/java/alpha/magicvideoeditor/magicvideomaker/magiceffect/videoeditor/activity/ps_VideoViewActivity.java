package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.App.GlobalClass;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.customVideoViews.ps_TileView;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.ads.nativetemplates.TemplateViewSmall;
import com.google.android.gms.internal.ads.zzbhy;

import java.io.File;
import java.util.concurrent.TimeUnit;

import unnamed.AdListener2;
import unnamed.AdLoader;
import unnamed.AdLog;
import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import unnamed.DeleteConfirmListener;
import unnamed.DialogDismissListener;
import unnamed.LoadAdError;
import unnamed.LoadingDialog;
import unnamed.NativeAd;
import unnamed.VideoErrorListener;
import unnamed.VideoPreparedListener;

/**
 * Full-screen player for the file path passed as the "path" extra. The seek bar and both time
 * labels work in milliseconds of playback position.
 */
public class ps_VideoViewActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {
    public TextView seekRightText;
    public TextView seekLeftText;
    public SeekBar seekBar;
    public int savedPosition = 0;
    public Handler handler = new Handler();
    public Runnable removeRunnable = new Runnable() {
        public void run() {
            ps_VideoViewActivity.this.handler.removeCallbacks(ps_VideoViewActivity.this.removeRunnable);
        }
    };
    public VideoView videoView;
    public String videoPath;
    public ImageView playButton;
    public Context context;
    public ImageView deleteButton;
    public ImageView shareButton;
    public RelativeLayout videoLayout;
    /**
     * Runs every 100 ms while playing and updates the seek bar and left label. It posts itself
     * again only while isPlaying() is true, so a pause or the end of playback stops the loop on
     * its next run.
     */
    public Runnable progressRunnable = new Runnable() {
        public void run() {
            if (videoView != null && videoView.isPlaying()) {
                int currentPosition = videoView.getCurrentPosition();
                seekBar.setProgress(currentPosition);
                try {
                    seekLeftText.setText("" + formatTime((long) currentPosition));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                handler.postDelayed(progressRunnable, 100);
            }
        }
    };

    /**
     * Formats milliseconds as mm:ss with minutes not wrapped at 60. For example, 125000 ms gives
     * "02:05" and 3725000 ms gives "62:05".
     */
    public static String formatTime(long j) throws ParseException {
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(j), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(j))));
    }

    /**
     * Finishes directly, so closing the player skips the default back handling.
     */
    public void onBackPressed() {
        finish();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.context = this;
        getWindow().setFlags(1024, 1024);
        // Window features must be requested before setContentView below; requesting them after
        // content is set throws.
        requestWindowFeature(1);
        getWindow().addFlags(128);
        int i = getResources().getDisplayMetrics().widthPixels;
        int i2 = getResources().getDisplayMetrics().heightPixels;
        setContentView((int) R.layout.activity_video_view_ps);
        GlobalClass globalClass = GlobalClass.instance;
        new LoadingDialog(this, false).show();
        // The extra must be present. The same string goes to Uri.parse for playback and to new
        // File for sharing, so it has to work as both a URI string and a file path.
        this.videoPath = getIntent().getStringExtra("path");
        this.deleteButton = (ImageView) findViewById(R.id.delete);
        this.shareButton = (ImageView) findViewById(R.id.share);
        LinearLayout rootLayout = (LinearLayout) findViewById(R.id.linearLayout);
        this.videoLayout = (RelativeLayout) findViewById(R.id.VideoViewRelative);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.layout);

        // Tapping the video area toggles playback exactly like the play button. Keep both
        // listeners in step on the icon and the progress poll.
        this.videoLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (ps_VideoViewActivity.this.videoView != null) {
                    if (ps_VideoViewActivity.this.videoView.isPlaying()) {
                        ps_VideoViewActivity.this.videoView.pause();
                        ps_VideoViewActivity.this.videoView.invalidate();
                        ps_VideoViewActivity.this.playButton.setImageResource(R.drawable.ic_action_play);
                        // Removing the pending poll stops it from writing a stale position after
                        // pausing.
                        ps_VideoViewActivity.this.handler.removeCallbacks(ps_VideoViewActivity.this.progressRunnable);
                        return;
                    }
                    ps_VideoViewActivity.this.videoView.start();
                    ps_VideoViewActivity.this.playButton.setImageResource(R.drawable.ic_action_pause);
                    // The poll restarts only here, on resume, and its first update comes 100 ms
                    // later.
                    ps_VideoViewActivity.this.handler.postDelayed(ps_VideoViewActivity.this.progressRunnable, 100);
                }
            }
        });
        this.videoView = (VideoView) findViewById(R.id.vvScreen);
        this.playButton = (ImageView) findViewById(R.id.ivBtnPreview2);
        this.playButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (ps_VideoViewActivity.this.videoView != null) {
                    if (ps_VideoViewActivity.this.videoView.isPlaying()) {
                        ps_VideoViewActivity.this.videoView.pause();
                        ps_VideoViewActivity.this.videoView.invalidate();
                        ps_VideoViewActivity.this.playButton.setImageResource(R.drawable.ic_action_play);
                        ps_VideoViewActivity.this.handler.removeCallbacks(ps_VideoViewActivity.this.progressRunnable);
                        return;
                    }
                    ps_VideoViewActivity.this.videoView.start();
                    ps_VideoViewActivity.this.playButton.setImageResource(R.drawable.ic_action_pause);
                    ps_VideoViewActivity.this.handler.postDelayed(ps_VideoViewActivity.this.progressRunnable, 100);
                }
            }
        });


        /* ************************    Native ADS    ************************** */
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_banner));
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // The template is looked up when the ad arrives. The shimmer placeholder is hidden
                // and the ad container is shown only once an ad exists.
                TemplateViewSmall smallTemplate = findViewById(R.id.my_template);
                smallTemplate.findViewById(R.id.shimmer_view_container).setVisibility(View.GONE);
                smallTemplate.findViewById(R.id.reladview).setVisibility(View.VISIBLE);
                smallTemplate.setNativeAd(nativeAd);
            }
        });
        builder.withAdListener(new AdListener2() {
            // Load failures are ignored, so the shimmer placeholder stays visible.
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        });
        try {
            builder.loaderBuilder.setNativeAdOptions(new zzbhy(4, false, -1, false, 1, null, false, 0));
        } catch (RemoteException e) {
            AdLog.logWarning("Failed to specify native ad options", e);
        }
        AdLoader adLoader = builder.build();
        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        requestBuilder.testDeviceIds.add("YOUR_TEST_DEVICE_ID");
        AdRequest adRequest = new AdRequest(requestBuilder);

        try {
            // Request errors are only logged; playback does not depend on the ad.
            adLoader.loaderService.loadAd(adLoader.parcelFactory.toParcel(adLoader.context, adRequest));
        } catch (RemoteException e2) {
            AdLog.logError("Failed to load ad.", e2);
        }

        this.seekBar = (SeekBar) findViewById(R.id.seekVideo);
        this.seekBar.setOnSeekBarChangeListener(this);
        this.seekLeftText = (TextView) findViewById(R.id.tvSeekLeft);
        this.seekRightText = (TextView) findViewById(R.id.tvSeekRight);
        this.videoView.setVideoURI(Uri.parse(this.videoPath));
        ((ps_TileView) findViewById(R.id.tileView)).setVideo(Uri.parse(this.videoPath));
        this.videoView.setOnPreparedListener(new VideoPreparedListener(this));
        this.videoView.setOnErrorListener(new VideoErrorListener(this));
        this.deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final Dialog dialog = new Dialog(ps_VideoViewActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.back_activity);
                ((TextView) dialog.findViewById(R.id.tvNo)).setOnClickListener(new DialogDismissListener(ps_VideoViewActivity.this, dialog));
                TextView yesTextView = (TextView) dialog.findViewById(R.id.tvYes);
                TextView tvDes = (TextView) dialog.findViewById(R.id.tvDes);
                TextView textDialog = (TextView) dialog.findViewById(R.id.text_dialog);
                textDialog.setText("Delete Video ツ");
                tvDes.setText("Are you Sure ! \n\n Do you Want to Delete ?");
                yesTextView.setOnClickListener(new DeleteConfirmListener(ps_VideoViewActivity.this, dialog));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                // Starts from the dialog's current window attributes so only size, gravity and
                // animation change.
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.width = -1;
                layoutParams.height = -2;
                layoutParams.gravity = 17;
                layoutParams.windowAnimations = R.style.DialogAnimation;
                dialog.getWindow().setAttributes(layoutParams);
                dialog.getWindow().setBackgroundDrawableResource(17170445);
                // Enabling outside-touch cancel also makes the dialog cancelable again, overriding
                // setCancelable(false) above.
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }
        });

        this.shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("video/*");
                // The authority must match a FileProvider declared as package name + ".provider".
                // The file must lie under a path that provider exposes, or getUriForFile throws
                // IllegalArgumentException.
                shareIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(ps_VideoViewActivity.this.getApplicationContext(), ps_VideoViewActivity.this.getPackageName() + ".provider", new File(ps_VideoViewActivity.this.videoPath)));
                ps_VideoViewActivity.this.startActivity(Intent.createChooser(shareIntent, "Share"));
            }
        });

        ((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * The progress poll is not removed here. It ends on its next run because isPlaying() is false
     * by then. The play icon is reset, so playback resumes only on a tap.
     */
    public void onPause() {
        this.videoView.pause();
        this.videoView.invalidate();
        this.playButton.setImageResource(R.drawable.ic_action_play);
        super.onPause();
    }

    /**
     * Only user drags seek the video. The poll's own setProgress arrives with fromUser false and
     * must not seek back into the video.
     */
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        if (z) {
            this.videoView.seekTo(i);
            try {
                this.seekLeftText.setText("" + formatTime((long) i));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
