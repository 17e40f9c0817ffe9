/*
 * Lets the user pick images from the device's media store, grouped by containing folder, and
 * passes the chosen ids and orientations to the collage screen once between 2 and 15 are picked. A
 * cursor loader queries every external image, newest first, and loadFolders groups the rows by
 * parent directory into the static folders list behind a three-column folder grid. Tapping a
 * folder swaps in a grid of that folder's images. Tapping an image appends to three parallel
 * static lists and to a horizontal strip of chosen images. startCollage copies those lists into
 * arrays, shows a pending interstitial ad if there is one, and starts the collage. Selection state
 * sits in static fields that onCreate resets, so the adapters and listeners read and change it
 * without holding the activity.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.activity;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.App.GlobalClass;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.collagem.CollageActi;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.collagem.module.FolderData;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.collagem.module.ImageData;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.collagem.module.SelectionData;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.annotation.SuppressLint;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import unnamed.AdError;
import unnamed.BackClickListener;
import unnamed.FullScreenContentCallback;
import unnamed.LayoutUtil;
import unnamed.NextClickListener;
import unnamed.SelectedImageClickListener;
import unnamed.SelectedImageDeleteListener;

/**
 * Implements the framework loader callbacks so the media-store cursor arrives in onLoadFinished on
 * the main thread.
 */
public class GalleryActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks {
    /**
     * One entry per image directory, in the order its newest image first appeared in the cursor.
     * FolderImageAdapter and SelectionData refer to a folder by its index in this list.
     */
    public static ArrayList<FolderData> folders = new ArrayList();
    /**
     * Runs in step with selectedIds and selectedImages: each image tap appends one entry to all
     * three, so index i in each describes the same pick.
     */
    public static ArrayList<Integer> selectedOrientations = new ArrayList();
    public static ArrayList<Long> selectedIds = new ArrayList();
    /**
     * Static so that code outside this instance can reach the strip of chosen images; onDestroy
     * clears it.
     */
    public static RecyclerView selectedRecyclerView;
    public static ArrayList<SelectionData> selectedImages = new ArrayList();
    public static SelectedImageAdapter selectedImageAdapter;
    public FolderAdapter folderAdapter;
    public FolderImageAdapter imageAdapter;
    /**
     * Shows "Gallery" on the folder grid and the folder's directory name on the image grid.
     */
    public static TextView headerText;
    public AppCompatTextView deleteAllText, nextText;
    public ImageView backButton;
    public GridView folderGrid, imageGrid;
    public RelativeLayout nextLayout;
    public LinearLayout footerLayout;

    /**
     * Gap in pixels between grid cells, both across and down.
     */
    public int gridSpacing = 5;

    /**
     * Set for each cursor row while loadFolders searches for that row's folder; true means
     * matchIndex points at it.
     */
    public Boolean hasMatchingFolder = Boolean.valueOf(false);


    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        // On the folder grid, back behaves as usual and finishes the screen. On the image grid, it
        // returns to the folder grid and keeps the current selections.
        if (folderGrid.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
            return;
        }
        // The next bar and footer belong to the image-picking view only.
        this.nextLayout.setVisibility(View.GONE);
        this.footerLayout.setVisibility(View.GONE);

        try {
            headerText.setText("Gallery");
            this.imageGrid.setVisibility(View.GONE);
            this.folderGrid.setVisibility(View.VISIBLE);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public GlobalClass appState;
    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_picker_acti);

        // The shared application object holds the pending interstitial ad that startCollage uses.
        appState = GlobalClass.instance;


        // The static lists outlive any one activity instance, so each new gallery starts from
        // empty selections and folders.
        folders = new ArrayList();
        selectedImages = new ArrayList();
        selectedIds = new ArrayList();
        selectedOrientations = new ArrayList();

        this.nextLayout = (RelativeLayout) findViewById(R.id.gallery_tool_next);
        this.footerLayout = (LinearLayout) findViewById(R.id.footer);
        this.deleteAllText = (AppCompatTextView) findViewById(R.id.txt_delete_all);
        this.contentPanel = (RelativeLayout) findViewById(R.id.rel_);
        this.loadingText = (AppCompatTextView) findViewById(R.id.loading);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar_done);
        // Stays visible until loadFolders has built the folder grid.
        this.loadingText.setVisibility(View.VISIBLE);


        this.folderGrid = (GridView) findViewById(R.id.gridView);
        this.imageGrid = (GridView) findViewById(R.id.gridView_2);

        selectedRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        selectedImages = new ArrayList();
        // Both grids use three columns and the same spacing. loadFolders sets these again on the
        // folder grid.
        this.folderGrid.setNumColumns(3);
        this.imageGrid.setNumColumns(3);
        this.folderGrid.setHorizontalSpacing(this.gridSpacing);
        this.imageGrid.setHorizontalSpacing(this.gridSpacing);
        this.folderGrid.setVerticalSpacing(this.gridSpacing);
        this.imageGrid.setVerticalSpacing(this.gridSpacing);
        headerText = (TextView) findViewById(R.id.txt_header);
        this.backButton = (ImageView) findViewById(R.id.img_back);
        this.nextText = (AppCompatTextView) findViewById(R.id.txt_next);
        // Loader id 0 with no arguments. The cursor comes back later through onLoadFinished, which
        // may happen more than once for the same loader.
        getLoaderManager().initLoader(0, null, this);
        // The chosen images scroll sideways in a single row, in the order they were picked.
        selectedRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedRecyclerView.addItemDecoration(new SpacingDecoration(5));
        selectedImageAdapter = new SelectedImageAdapter();
        selectedRecyclerView.setAdapter(selectedImageAdapter);
        headerText.setText("Gallery");
        // Both listeners receive this activity, so their handlers can act on it.
        this.backButton.setOnClickListener(new BackClickListener(this));
        this.nextText.setOnClickListener(new NextClickListener(this));
    }

    @Override
    public android.content.Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        // A null projection returns every column and a null selection returns every image. Sorting
        // by date_added descending puts the newest image first, so each folder's first ImageData
        // is its newest picture.
        return new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, "date_added DESC");
    }

    @Override
    @SuppressLint({"WrongConstant"})

    public void onLoadFinished(android.content.Loader loader, Object obj) {
        loadFolders((Cursor) obj);
    }

    @Override
    public void onLoaderReset(android.content.Loader loader) {
    }

    @Override
    @SuppressLint({"WrongConstant"})

    public void onResume() {
        super.onResume();
        // Coming back to this screen, for example from the collage, hides the progress bar and
        // shows the next button again.
        this.progressBar.setVisibility(View.GONE);
        this.nextText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static views and adapter would keep this finished screen in memory; they are let go
        // unless a newer gallery has already put its own in their place.
        if (selectedRecyclerView == findViewById(R.id.recyclerView)) {
            selectedRecyclerView = null;
            selectedImageAdapter = null;
            headerText = null;
        }
    }

    public ProgressBar progressBar;
    public AppCompatTextView loadingText;
    public RelativeLayout contentPanel;

    @SuppressLint({"WrongConstant"})
    public void loadFolders(Cursor cursor) {
        // The cursor is only regrouped while the folder grid is showing. If a cursor is
        // redelivered while a folder is open, rebuilding the list could shift the indices that the
        // open FolderImageAdapter and the SelectionData entries rely on.
        if (this.imageGrid.getVisibility() == View.GONE) {
            int i;
            folders = new ArrayList();
            // Fails with an exception if the cursor has no _data column. The other columns are
            // looked up leniently.
            int dataColumn = cursor.getColumnIndexOrThrow("_data");
            cursor.getColumnIndex("bucket_display_name");
            cursor.getColumnIndex("bucket_id");
            int idColumn = cursor.getColumnIndex("_id");
            int orientationColumn = cursor.getColumnIndex("orientation");
            this.hasMatchingFolder = Boolean.valueOf(false);
            int matchIndex = 0;
            // A loader redelivers the same cursor to a recreated activity, already past its last
            // row, so the walk starts again from before the first row.
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                try {
                    File parentFile;


                    String imagePath = cursor.getString(dataColumn);

                    // A null path or a path with no parent makes this line throw. The catch below
                    // then logs it and skips only that row.
                    parentFile = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data"))).getParentFile();

                    // look for an already collected folder with the same path
                    i = 0;
                    // A linear search by absolute directory path for each row. For example, rows
                    // /a/1.jpg, /b/2.jpg, /a/3.jpg give two folders: /a holding 1 and 3, and /b
                    // holding 2. The list is empty only on the first row, when the flag still
                    // holds the false set before the walk.
                    while (i < folders.size()) {
                        if (folders.get(i).getFolderName().equals(parentFile.getAbsolutePath())) {
                            this.hasMatchingFolder = Boolean.valueOf(true);
                            matchIndex = i;
                            break;
                        }

                        // Each miss resets the flag, so a search that ends without a break leaves
                        // it false.
                        this.hasMatchingFolder = Boolean.valueOf(false);
                        i++;
                    }

                    // A matching folder gets a new list made of its old images plus this one, so
                    // each append copies the folder's whole image list.
                    if (this.hasMatchingFolder.booleanValue()) {
                        ArrayList<ImageData> images = new ArrayList<>();
                        ImageData imageData = new ImageData();
                        imageData.setImagePath(imagePath);
                        imageData.setSelected(false);
                        // A count of 0 means the image is not picked, and FolderImageAdapter then
                        // draws icon_unselect.
                        imageData.setCount(0);
                        imageData.setId(cursor.getLong(idColumn));
                        imageData.setOrientation(cursor.getInt(orientationColumn));
                        images.addAll(folders.get(matchIndex).getImageData());
                        images.add(imageData);
                        folders.get(matchIndex).setImageData(images);
                    } else {
                        ArrayList<ImageData> images = new ArrayList<>();
                        ImageData imageData = new ImageData();
                        imageData.setImagePath(imagePath);
                        imageData.setSelected(false);
                        imageData.setCount(0);
                        imageData.setId(cursor.getLong(idColumn));
                        imageData.setOrientation(cursor.getInt(orientationColumn));
                        images.add(imageData);
                        FolderData folderData = new FolderData();
                        // The full path is stored as the name. Both grids display only its last
                        // segment, via File.getName.
                        folderData.setFolderName(parentFile.getAbsolutePath());
                        folderData.setImageData(images);
                        folders.add(folderData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Gives the content panel the full height, undoing the weighted height that a folder
            // tap sets.
            contentPanel.requestLayout();
            contentPanel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

            // A fresh adapter reads the newly built folders list.
            folderAdapter = new FolderAdapter();
            folderGrid.setHorizontalSpacing(gridSpacing);
            folderGrid.setVerticalSpacing(gridSpacing);
            folderGrid.setNumColumns(3);
            headerText.setText("Gallery");
            folderGrid.setAdapter(folderAdapter);


            this.loadingText.setVisibility(View.GONE);

        }

    }

    @SuppressLint("WrongConstant")
    public void startCollage() {
        // The same cap of 15 that image taps check before appending.
        int selectedCount = selectedImages.size();
        if (selectedCount > 15) {
            Toast.makeText(this, "Max 15 Images", Toast.LENGTH_SHORT).show();
            return;
        }
        int size = selectedImages.size();
        // Zero or one pick shows the minimum-count message with the argument 2 and leaves the
        // screen as it is.
        if (size <= 1) {
            Toast toast = Toast.makeText(this, String.format(getString(R.string.gallery_select_pic_min), 2), Toast.LENGTH_LONG);
            // The offsets are half the toast's default offsets.
            toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
            toast.show();


            // Restores the next button in case it was swapped for the progress bar.
            this.progressBar.setVisibility(View.GONE);
            this.nextText.setVisibility(View.VISIBLE);
            return;
        }
        // The ids and orientations become primitive arrays in the order picked. This needs
        // selectedIds and selectedOrientations to hold at least as many entries as selectedImages.
        long[] photoIds = new long[size];
        for (int i = 0; i < size; i++) {
            photoIds[i] = selectedIds.get(i);
        }
        int[] orientations = new int[size];
        for (int i = 0; i < size; i++) {
            orientations[i] = selectedOrientations.get(i);
        }


        // The collage screen is told twice that this is not scrapbook mode: through its static
        // flag and through the extra below.
        CollageActi.isScrapBook = false;
        Intent intent = new Intent(this, CollageActi.class);
        intent.putExtra("photo_id_list", photoIds);
        intent.putExtra("photo_orientation_list", orientations);
        intent.putExtra("is_scrap_book", false);
        intent.putExtra("is_shape", false);



        // show the pending interstitial first and open the collage once it is gone
        if(appState.interstitialAd != null){

            appState.interstitialAd.show(GalleryActivity.this);
            // Dismissal and failure both drop the used ad, request the next one and only then open
            // the collage, so either way the collage starts once.
            appState.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    appState.interstitialAd = null;
                    appState.loadInterstitialAd();
                    startActivity(intent);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    appState.interstitialAd = null;
                    appState.loadInterstitialAd();
                    startActivity(intent);

                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Showing consumes the ad, so the reference is cleared. The collage waits for
                    // the dismissal callback.
                    appState.interstitialAd = null;
                    Log.d("TAG", "The ad was shown.");
                }
            });

        }
        else{
            // Without a loaded ad, the collage opens at once.
            startActivity(intent);

        }

    }



    /**
     * Backs the folder grid with one tile per folders entry: the folder's newest image as
     * thumbnail and its directory name as label.
     */
    public class FolderAdapter extends BaseAdapter {
        public int cycle = 0;
        public LayoutInflater inflater = LayoutInflater.from(GalleryActivity.this.getApplicationContext());

        public FolderAdapter() {
            new SparseBooleanArray();
        }

        @Override
        public Object getItem(int i) {
            // Returns the boxed position rather than the FolderData.
            return Integer.valueOf(i);
        }

        @Override
        public long getItemId(int i) {
            return (long) i;
        }

        @Override
        public int getCount() {
            return folders.size();
        }

        @Override
        @SuppressLint({"WrongConstant"})
        public View getView(final int position, View view, ViewGroup viewGroup) {
            final FolderHolder folderHolder;
            // A new cell is inflated only when there is no view to recycle. Its child views are
            // cached in a FolderHolder kept as the view's tag.
            if (view == null) {
                view = this.inflater.inflate(R.layout.gridimage_item, viewGroup, false);
                folderHolder = new FolderHolder();

                folderHolder.thumbnail = (ImageView) view.findViewById(R.id.imageView);
                folderHolder.pathText = (TextView) view.findViewById(R.id.textView_path);
                folderHolder.selectIcon = (ImageView) view.findViewById(R.id.img_select);
                folderHolder.selectIcon.setVisibility(View.GONE);
                TextView textView = (TextView) view.findViewById(R.id.textViewCount);
                folderHolder.textContainer = view.findViewById(R.id.grid_item_text_container);
                folderHolder.cardView = (CardView) view.findViewById(R.id.cardview);
                folderHolder.mainLayout = (RelativeLayout) view.findViewById(R.id.rel_main);
                TextView textView2 = (TextView) view.findViewById(R.id.textViewSelectedItemCount);
                view.setTag(folderHolder);
            } else {

                folderHolder = (FolderHolder) view.getTag();
            }
            // The cell layout is shared with FolderImageAdapter, so the folder look is applied on
            // every bind: label visible, 7 px padding and 15 px corner radius.
            folderHolder.textContainer.setVisibility(View.VISIBLE);
            folderHolder.mainLayout.setPadding(7, 7, 7, 7);
            folderHolder.cardView.setRadius(15.0f);
            if (this.cycle > 3) {
                this.cycle = 0;
            }
            this.cycle++;

            // Index 0 always exists, because a folder is only ever created holding one image.
            Glide.with(GalleryActivity.this.getApplicationContext()).load(folders.get(position).getImageData().get(0).getImagePath()).into(folderHolder.thumbnail);
            try {
                final File file = new File(((FolderData) folders.get(position)).getFolderName());



                folderHolder.pathText.setText(file.getName());
                // The listener is set again on every bind, so a recycled cell opens the folder at
                // its current position.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            GalleryActivity.this.nextLayout.setVisibility(View.VISIBLE);
                            GalleryActivity.this.footerLayout.setVisibility(View.VISIBLE);
                            // The image adapter keeps this folder's index and reads folders
                            // through it on every call.
                            GalleryActivity.this.imageAdapter = new FolderImageAdapter(position);

                            GalleryActivity.this.contentPanel.requestLayout();
                            // Height 0 with weight 4.8 lets the grid share the vertical space with
                            // the footer and selected strip shown above. loadFolders restores full
                            // size with MATCH_PARENT.
                            GalleryActivity.this.contentPanel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 4.8f));
                            GalleryActivity.this.folderGrid.setVisibility(View.GONE);
                            // The header shows only the folder's last path segment.
                            GalleryActivity.headerText.setText(file.getName());
                            GalleryActivity.this.imageGrid.setAdapter(GalleryActivity.this.imageAdapter);
                            GalleryActivity.this.imageGrid.setVisibility(View.VISIBLE);



                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;
        }

        public class FolderHolder {
            public CardView cardView;
            public ImageView thumbnail;
            public RelativeLayout mainLayout;
            public TextView pathText;
            public ImageView selectIcon;
            public View textContainer;

        }

    }




    /**
     * Feeds the horizontal strip straight from the static selectedImages list, in the order the
     * images were picked.
     */
    public class SelectedImageAdapter extends RecyclerView.Adapter {
        @Override
        public int getItemCount() {
            return GalleryActivity.selectedImages.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {


            SelectedImageHolder selectedImageHolder = (SelectedImageHolder) viewHolder;
            try {

                // Loading goes through the application context, so Glide does not tie the request
                // to this activity's lifecycle.
                Glide.with(GalleryActivity.this.getApplicationContext()).load(((SelectionData) GalleryActivity.selectedImages.get(i)).getFilepath()).into(selectedImageHolder.image);

                // Each listener gets this adapter and the position at bind time. A change to
                // selectedImages needs a rebind to keep these positions current.
                selectedImageHolder.image.setOnClickListener(new SelectedImageClickListener(this, i));
                selectedImageHolder.deleteButton.setOnClickListener(new SelectedImageDeleteListener(this, i));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new SelectedImageHolder(LayoutUtil.inflate(viewGroup, R.layout.selectimage_item, viewGroup, false));
        }

        public class SelectedImageHolder extends RecyclerView.ViewHolder {
            public ImageView deleteButton;
            public ImageView image;

            public SelectedImageHolder(View view) {
                super(view);
                this.image = (ImageView) view.findViewById(R.id.imageView);
                this.deleteButton = (ImageView) view.findViewById(R.id.imageView_delete);
            }
        }
    }

    /**
     * Insets every item in the strip by 5 pixels on all four sides, so neighbours sit 10 pixels
     * apart.
     */
    public class SpacingDecoration extends RecyclerView.ItemDecoration {
        public SpacingDecoration(int i) {
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            rect.set(0, 0, 0, 0);
            rect.set(5, 5, 5, 5);
        }
    }

    /**
     * Shows the images of the folder at folderIndex. Each call reads folders afresh, so a rebuilt
     * list would change what the adapter sees.
     */
    public class FolderImageAdapter extends BaseAdapter {
        public int folderIndex;
        public LayoutInflater inflater;


        public FolderImageAdapter(int i) {
            this.folderIndex = i;
            // The inflater uses the activity context, so cells pick up the activity's theme.
            this.inflater = LayoutInflater.from(GalleryActivity.this);

        }

        @Override
        public Object getItem(int i) {
            return ((FolderData) GalleryActivity.folders.get(this.folderIndex)).getImageData().get(i);
        }

        @Override
        public long getItemId(int i) {
            return (long) i;
        }


        @Override
        public int getCount() {

            return ((FolderData) GalleryActivity.folders.get(this.folderIndex)).getImageData().size();
        }

        @Override
        @SuppressLint({"WrongConstant"})
        public View getView(final int position, View view, ViewGroup viewGroup) {
            final FolderImageHolder folderImageHolder;

            if (view == null) {
                view = this.inflater.inflate(R.layout.gridimage_item, viewGroup, false);
                folderImageHolder = new FolderImageHolder();
                folderImageHolder.thumbnail = (ImageView) view.findViewById(R.id.imageView);
                folderImageHolder.selectIcon = (ImageView) view.findViewById(R.id.img_select);
                TextView textView = (TextView) view.findViewById(R.id.textView_path);
                TextView textView2 = (TextView) view.findViewById(R.id.textViewCount);
                folderImageHolder.textContainer = view.findViewById(R.id.grid_item_text_container);
                folderImageHolder.cardView = (CardView) view.findViewById(R.id.cardview);
                folderImageHolder.mainLayout = (RelativeLayout) view.findViewById(R.id.rel_main);
                TextView textView3 = (TextView) view.findViewById(R.id.textViewSelectedItemCount);
                view.setTag(folderImageHolder);
            } else {

                folderImageHolder = (FolderImageHolder) view.getTag();
            }
            // Switches a cell to the image look the first time it is bound, hiding the label and
            // showing the pick icon. A recycled cell already switched skips this block.
            if (folderImageHolder.textContainer.getVisibility() == View.VISIBLE) {
                folderImageHolder.textContainer.setVisibility(View.GONE);
                folderImageHolder.selectIcon.setVisibility(View.VISIBLE);
                folderImageHolder.mainLayout.setPadding(3, 3, 3, 3);
                folderImageHolder.cardView.setRadius(0.0f);
            }
            try {
                folderImageHolder.selectIcon.setVisibility(View.VISIBLE);
                Glide.with(GalleryActivity.this).load(GalleryActivity.folders.get(this.folderIndex).getImageData().get(position).getImagePath()).into(folderImageHolder.thumbnail);
                // A count of 0 draws the unpicked icon, and any other count draws the picked one.
                if (GalleryActivity.folders.get(this.folderIndex).getImageData().get(position).getCount() == 0) {


                    folderImageHolder.selectIcon.setImageDrawable(GalleryActivity.this.getResources().getDrawable(R.drawable.icon_unselect));
                } else {

                    folderImageHolder.selectIcon.setImageDrawable(GalleryActivity.this.getResources().getDrawable(R.drawable.icon_select));
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        try {
                            // The limit is checked before anything is appended. With 15 already
                            // picked, a further tap only shows the toast.
                            int selectedCount = GalleryActivity.selectedImages.size();
                            if (selectedCount >= 15) {
                                Toast.makeText(GalleryActivity.this, "Max 15 Images", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Nothing here checks whether the image is already picked, so tapping
                            // it twice adds two entries to each list and two copies to the strip.
                            GalleryActivity.folders.get(FolderImageAdapter.this.folderIndex).getImageData().get(position).countadd();
                            GalleryActivity.selectedIds.add(GalleryActivity.folders.get(FolderImageAdapter.this.folderIndex).getImageData().get(position).getId());
                            GalleryActivity.selectedOrientations.add(GalleryActivity.folders.get(FolderImageAdapter.this.folderIndex).getImageData().get(position).getOrientation());
                            // The folder index and position are stored together with the path, so
                            // the pick can be traced back to its ImageData.
                            GalleryActivity.selectedImages.add(new SelectionData(FolderImageAdapter.this.folderIndex, position, GalleryActivity.folders.get(FolderImageAdapter.this.folderIndex).getImageData().get(position).getImagePath()));
                            // The picked count appears in brackets, for example "(3)" after three
                            // taps.
                            GalleryActivity.this.deleteAllText.setText("(" + GalleryActivity.selectedImages.size() + ")");
                            folderImageHolder.selectIcon.setImageDrawable(GalleryActivity.this.getResources().getDrawable(R.drawable.icon_select));
                            GalleryActivity.selectedImageAdapter.notifyDataSetChanged();
                            // Scrolls the strip to the image just added. The list cannot be empty
                            // here, so size minus one is at least 0.
                            GalleryActivity.selectedRecyclerView.smoothScrollToPosition(GalleryActivity.selectedImages.size() - 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;
        }

        public class FolderImageHolder {
            public CardView cardView;
            public ImageView thumbnail;
            public RelativeLayout mainLayout;
            public ImageView selectIcon;
            public View textContainer;

        }
    }

}
