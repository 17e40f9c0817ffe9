/*
 * Shows saved videos and saved images in two tabs, each a two-column vertical staggered grid.
 * onCreate builds the image grid, then scans the Videos folder and selects the video tab. Each tab
 * click restyles both tabs, swaps which RecyclerView is visible and rescans that tab's folder.
 * Video rows are bound 500 ms after a scan, behind a loading dialog, and an empty scan shows a
 * Lottie animation instead. The video adapter holds videoCreations by reference, so each rescan
 * refills the list it already shows.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.MyCreation;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.App.GlobalClass;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.MyCreation.Model.MyCreation;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.MyCreation.Model.SavedImageModel;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import unnamed.FileSorter;
import unnamed.LayoutUtil;
import unnamed.LoadingDialogUtil;
import unnamed.MyCreationAdapter;
import unnamed.SavedImageAdapter;
import unnamed.ShowFramesRunnable;

public class MyCreationActivity extends AppCompatActivity implements MyCreationAdapter.Listener {
    public static final int DEFAULT_FLAG = 0;
    public ArrayList<MyCreation> allCreations = new ArrayList<>();
    /**
     * Set to this activity at the start of onCreate. loadSavedImages sends its scan broadcast
     * through it, so it must not run before then.
     */
    public Context context;
    public FrameLayout adContainer;
    public ArrayList<MyCreation> myCreations;
    /**
     * Replaced on every loadSavedImages call with that scan's listing. It is null when the folder
     * cannot be listed.
     */
    public File[] savedImageFiles;

    public GlobalClass globalClass;
    public LottieAnimationView noDataAnimation, noDataAnimation2, noDataAnimation3;
    public RecyclerView frameRecyclerView, videoRecyclerView;
    public MediaMetadataRetriever metadataRetriever;
    public StaggeredGridLayoutManager videoLayoutManager;
    public MyCreationAdapter videoAdapter;

    public TextView frameTab, videoTab;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        setContentView(R.layout.activity_my_creation);
        globalClass = (GlobalClass) getApplicationContext();
        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MyCreationActivity.this.onBackPressed();
            }
        });

        videoTab = findViewById(R.id.tvHn);
        frameTab = findViewById(R.id.tvGu);
        videoRecyclerView = findViewById(R.id.rvVideo);
        frameRecyclerView = findViewById(R.id.rvFrame);

        videoTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVideoTab();
            }
        });

        frameTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noDataAnimation.setVisibility(View.GONE);
                noDataAnimation2.setVisibility(View.GONE);
                noDataAnimation3.setVisibility(View.GONE);

                frameTab.setBackgroundResource(R.drawable.bg_cat_selected);
                videoTab.setBackgroundResource(R.drawable.bg_cat_unselected);
                frameTab.setTextColor(getResources().getColor(R.color.white));
                videoTab.setTextColor(getResources().getColor(R.color.black));

                frameRecyclerView.setVisibility(View.VISIBLE);
                videoRecyclerView.setVisibility(View.GONE);

                // This call still sends the media-scan broadcast and refreshes savedImageFiles.
                // The list it returns is new on every call and no adapter holds it, so clearing it
                // removes no rows.
                loadSavedImages().clear();

                LoadingDialogUtil.show(MyCreationActivity.this);
                // Handler() binds to this thread's looper, so ShowFramesRunnable runs on the UI
                // thread 500 ms after the loading dialog is shown.
                new Handler().postDelayed(new ShowFramesRunnable(MyCreationActivity.this), 500);
            }
        });
        // These lookups must run before setupFrameList and showVideoTab below, which set their
        // visibility. The tab listeners above only use them later, when clicked.
        this.noDataAnimation = (LottieAnimationView) findViewById(R.id.noData);
        this.noDataAnimation2 = (LottieAnimationView) findViewById(R.id.noData2);
        noDataAnimation3 = (LottieAnimationView) findViewById(R.id.noData3);

        setupFrameList();
        // showVideoTab on the next line calls loadVideos again, so two scans run and two dismiss
        // runnables are posted when the screen opens.
        loadVideos();
        showVideoTab();
    }

    /**
     * Used by onCreate and the video tab click. It hides every no-data animation first, because
     * loadVideos shows noDataAnimation2 again only when its delayed check finds no videos.
     */
    public void showVideoTab() {
        noDataAnimation.setVisibility(View.GONE);
        noDataAnimation2.setVisibility(View.GONE);
        noDataAnimation3.setVisibility(View.GONE);
        videoTab.setBackgroundResource(R.drawable.bg_cat_selected);
        frameTab.setBackgroundResource(R.drawable.bg_cat_unselected);
        videoTab.setTextColor(getResources().getColor(R.color.white));
        frameTab.setTextColor(getResources().getColor(R.color.black));
        videoRecyclerView.setVisibility(View.VISIBLE);
        frameRecyclerView.setVisibility(View.GONE);
        allCreations.clear();
        loadVideos();
    }

    /**
     * Builds <external storage>/Movies/<GlobalClass.appName>/Videos/ one level at a time with mkdir,
     * parent first. The trailing separator lets callers append a file name directly.
     */
    public final String getVideosFolderPath() {
        // mkdir creates a single level and returns false when the parent is missing. The result is
        // not checked here; loadVideos later calls mkdirs on the returned path, which creates any
        // missing parents.
        File file = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_MOVIES + File.separator + GlobalClass.appName);
        if (!file.exists()) {
            file.mkdir();
        }

        File file2 = new File(file, "Videos");
        if (!file2.exists()) {
            file2.mkdir();
        }
        return file2.getAbsolutePath() + File.separator;
    }

    public final ArrayList<SavedImageModel> loadSavedImages() {
        ArrayList<SavedImageModel> saveImageList = new ArrayList();
        StringBuilder directory_path = new StringBuilder();
        directory_path.append(Environment.getExternalStorageDirectory());
        directory_path.append( "/" );
        directory_path = new StringBuilder( LayoutUtil.buildPath(directory_path, Environment.DIRECTORY_PICTURES, "/PhotoEditor") );
        // Asks the media scanner, through the MEDIA_SCANNER_SCAN_FILE broadcast, to index this
        // path. The listing below reads the folder directly and does not wait for the scan.
        context.sendBroadcast( new Intent( "android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile( new File( directory_path.toString() ) ) ) );
        // listFiles returns null when the path is not a readable directory. Arrays.sort then
        // throws NullPointerException, the catch below takes it, and an empty list is returned.
        this.savedImageFiles = new File(directory_path.toString()).listFiles();
        try {
            // Newest files first
            Arrays.sort(this.savedImageFiles, new Comparator<File>() {

                @Override
                public int compare(File file1, File file2) {
                    // Sorts by lastModified, descending. A file changed at 2000 ms comes before
                    // one changed at 1000 ms (compare returns -1). Equal times return 0, and since
                    // the sort is stable they keep their listed order.
                    if (file1.lastModified() > file2.lastModified()) {
                        return -1;
                    }
                    return file1.lastModified() < file2.lastModified() ? 1 : 0;
                }
            });
            for (int k = 0; k < this.savedImageFiles.length; k++) {
                File file = this.savedImageFiles[k];
                SavedImageModel savedImageModel = new SavedImageModel();
                // Names are 1-based by sorted position, so the newest file is "Saved Stories: 1"
                // and the third newest is "Saved Stories: 3".
                savedImageModel.setName("Saved Stories: " + (k + 1));
                savedImageModel.setFilename(file.getName());
                savedImageModel.setUri(Uri.fromFile(file));
                savedImageModel.setPath(this.savedImageFiles[k].getAbsolutePath());
                saveImageList.add(savedImageModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return saveImageList;
    }

    /**
     * Shows noDataAnimation3 when no images exist. Otherwise it binds a two-column vertical
     * staggered grid. Each loadSavedImages call rescans, and
     * the adapter gets the list from the last scan.
     */
    public void setupFrameList() {
        loadSavedImages();

        // Empty covers both an empty folder and one that could not be listed, because
        // loadSavedImages returns an empty list in either case.
        if (loadSavedImages().isEmpty()) {
            noDataAnimation3.setVisibility(View.VISIBLE);
            return;
        }
        noDataAnimation3.setVisibility(View.GONE);
        frameRecyclerView.setHasFixedSize(true);

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        frameRecyclerView.setLayoutManager(staggeredGridLayoutManager);

        SavedImageAdapter savedImageAdapter = new SavedImageAdapter(this.context, loadSavedImages(), MyCreationActivity.this);
        frameRecyclerView.setAdapter(savedImageAdapter);
    }

    /**
     * Fills videoCreations with one MyCreation per .mp4 or .3gp file in the Videos folder. After
     * 500 ms it either binds them to a new adapter or shows noDataAnimation2.
     */
    public final void loadVideos() {
        allCreations.clear();
        spareCreations.clear();
        videoCreations.clear();
        Resources resources = getResources();
        resources.getString(R.string.video);
        String videosFolderPath = getVideosFolderPath();
        File folder = new File(videosFolderPath);
        if (!folder.exists()) {
            // mkdirs also creates any parent folders that getVideosFolderPath's single-level mkdir
            // calls could not.
            folder.mkdirs();
        }
        File[] listFiles = folder.listFiles();
        if (listFiles != null) {
            Arrays.sort(listFiles, FileSorter.NEWEST_FIRST);
        }
        if (listFiles != null && listFiles.length > 0) {
            for (File file : listFiles) {
                if (file != null && !file.getAbsolutePath().isEmpty()) {
                    try {
                        // The suffix test is case-sensitive: clip.mp4 is read, while clip.MP4 or
                        // clip.mkv is skipped.
                        if (file.getName().endsWith(".mp4")|| file.getName().endsWith(".3gp")) {
                            metadataRetriever  =new MediaMetadataRetriever();
                            try {
                                metadataRetriever.setDataSource(file.getAbsolutePath());
                                // extractMetadata returns null for a file with no video track.
                                // Integer.valueOf then throws NumberFormatException, the outer
                                // catch takes it, and the file is skipped. Height is passed before
                                // width.
                                this.videoCreations.add(new MyCreation(file.getName(), file.getAbsolutePath(), Integer.valueOf(this.metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)), Integer.valueOf(this.metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))));
                            } finally {
                                // Released in finally, so a file that fails to open still frees
                                // its native resources before the next file gets a new retriever.
                                metadataRetriever.release();
                            }
                        }
                    } catch (Exception unused) {
                    }
                }
            }
            if (this.metadataRetriever != null) {
                try {
                    this.metadataRetriever.release();
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // This is the same list object, not a copy. Each loadVideos refills what the current
        // adapter holds, so the adapter is told its rows changed.
        this.myCreations = this.videoCreations;
        if (videoAdapter != null) {
            videoAdapter.notifyDataSetChanged();
        }

        LoadingDialogUtil.show(this);

        // The check runs 500 ms later on the UI thread and reads myCreations at that moment, so a
        // loadVideos call in between changes what it sees.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (LoadingDialogUtil.dialog != null) {
                    LoadingDialogUtil.dialog.dismiss();
                }
                // An empty result shows noDataAnimation2 and leaves the previous, now empty, adapter
                // in place.
                if (myCreations.size() <= 0 || myCreations == null || myCreations.isEmpty()) {
                    noDataAnimation2.setVisibility(View.VISIBLE);
                    return;
                }
                noDataAnimation2.setVisibility(View.GONE);
                // Each non-empty load makes a new layout manager and a new MyCreationAdapter over
                // the shared list. This replaces the adapter notified above.
                videoLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                videoRecyclerView.setLayoutManager(videoLayoutManager);
                videoAdapter = new MyCreationAdapter(myCreations, MyCreationActivity.this, MyCreationActivity.this, MyCreationActivity.this);
                videoRecyclerView.setAdapter(videoAdapter);
            }
        }, 500);
    }

    public ArrayList<MyCreation> spareCreations = new ArrayList<>();
    /**
     * Filled by loadVideos and shared by reference, through myCreations, with the video adapter,
     * so clearing it also empties the adapter's data.
     */
    public ArrayList<MyCreation> videoCreations = new ArrayList<>();
}
