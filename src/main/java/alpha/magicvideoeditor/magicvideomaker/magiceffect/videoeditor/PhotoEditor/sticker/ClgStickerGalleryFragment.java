/*
 * Lets the user pick a sticker image from app-private storage and place it on the host's editing
 * surface. Categories are folders under getStickerDirectory, which seeds them from bundled assets
 * on first use. reloadCategories lists them into categoryNames for the drawer, and loadStickers
 * fills stickerPaths with one folder's images for the grid; both lists are refilled in place and
 * their adapters notified afterwards. Order matters: onAttach sets context, onCreateView binds the
 * views, and onActivityCreated loads data and attaches adapters. A grid tap adds a StickerView to
 * the host container and hides this fragment.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.CategoryClickListener;
import unnamed.StickerEditorState;
import unnamed.StickerGalleryHost;
import unnamed.StickerGridAdapter;
import unnamed.StickerSelectListener;
import unnamed.LayoutUtil;

public class ClgStickerGalleryFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Returns "<filesDir>/Sticker/" with a trailing separator so a category name can be appended
     * directly. The folder is created if it is absent, and filled with the sticker categories
     * shipped in assets/stickers.
     */
    public static String getStickerDirectory(Activity activity) {
        String folderPath = activity.getFilesDir().getAbsolutePath();
        File dir = new File(LayoutUtil.buildPath(LayoutUtil.newBuilder(folderPath),
                File.separator, "Sticker"));
        // Seeding depends only on whether the Sticker folder itself exists. Once it exists, even
        // if it is empty or only partly filled, this method never copies the assets again.
        if (!dir.exists()) {
            dir.mkdir();
            copyAssetStickers(activity, dir);
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Copies each category under assets/stickers into dir/<category>, streaming every file in 8 KB
     * chunks. An IOException anywhere stops all remaining copying; it is only printed, and files
     * already written stay in place.
     */
    public static void copyAssetStickers(Activity activity, File dir) {
        AssetManager assets = activity.getAssets();
        try {
            for (String entry : assets.list("stickers")) {
                // Some asset managers list nested entries ("cat/a.png"): each category is copied
                // once, the first time its folder is made.
                String category = entry.split("/")[0];
                File folder = new File(dir, category);
                // mkdir also returns false when the folder cannot be created, so such a category
                // is skipped as well.
                if (!folder.mkdir()) {
                    continue;
                }
                for (String name : assets.list("stickers/" + category)) {
                    try (InputStream in = assets.open("stickers/" + category + "/" + name);
                         OutputStream out = new FileOutputStream(new File(folder, name))) {
                        byte[] buffer = new byte[8192];
                        // read returns -1 at end of stream, which ends the loop. Each write uses
                        // the count n actually read, so a final chunk of 100 bytes is written as
                        // 100 bytes, not 8192.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public int initialIndex = 0;
    public StickerCategoryAdapter categoryAdapter;
    public GridView stickerGrid;
    public StickerGridAdapter stickerGridAdapter;
    /**
     * The same list object is handed to StickerGridAdapter in onActivityCreated. loadStickers
     * clears and refills it in place, so callers notify the adapter afterwards instead of building
     * a new one.
     */
    public List<String> stickerPaths = new ArrayList<>();
    /**
     * Refilled in place by reloadCategories and given to StickerCategoryAdapter; a name's index
     * here is the position used for selection and scrolling.
     */
    public List<String> categoryNames = new ArrayList<>();
    public Context context;
    public File[] files;
    public GalleryHost host;
    public ImageView backButton;
    public String category;
    public View progressView;
    public TextView headerText;
    public DrawerLayout drawerLayout;
    public RecyclerView categoryRecycler;
    public ImageView toggleButton;
    /**
     * Screen x of the toggle button's right edge, in pixels. It stays 0 until updateToggleWidth
     * runs after layout, and onDrawerSlide uses it as the full slide distance.
     */
    public int toggleWidth = 0;
    public Animation showAnimation, hideAnimation;
    /**
     * Outer instance kept for BackClickListener, where this would refer to the listener.
     */
    public ClgStickerGalleryFragment self = this;
    public float toggleOffset = 0.0f;
    public View.OnClickListener clickListener = new BackClickListener();

    /**
     * A button whose left edge is at screen x 20 and whose width is 60 gives toggleWidth 80, the
     * distance needed to push it past the left edge.
     */
    public void updateToggleWidth() {
        int[] pos = new int[2];
        toggleButton.getLocationOnScreen(pos);
        toggleWidth = pos[0] + toggleButton.getWidth();
    }

    /**
     * Each entry in the sticker directory, folder or file, becomes a category name, in whatever
     * order listFiles returns, which is not sorted. context must already be the host Activity (set
     * in onAttach) for the cast to succeed.
     */
    public final void reloadCategories() {
        categoryNames.clear();
        File mDirFolder = new File(getStickerDirectory(
                (Activity) context));
        files = mDirFolder.listFiles();
        for (File f : files)
            categoryNames.add(f.getName());
    }

    /**
     * The "/" added after the directory's trailing separator forms a double separator, which File
     * collapses. Any file whose absolute path contains "thumb" is skipped, so a category whose
     * name contains it yields no stickers. If the folder is missing, the list stays empty while
     * category still records the name.
     */
    public void loadStickers(String dir) {
        category = dir;
        stickerPaths.clear();
        File f = new File(getStickerDirectory(
                (Activity) context)
                + "/" + category);
        File allFiles[] = null;
        if (f.isDirectory()) {
            allFiles = f.listFiles();
            for (File file : allFiles) {
                if (!file.getAbsolutePath()
                        .contains("thumb")) {
                    stickerPaths
                            .add(file.getAbsolutePath());
                }
            }

        }
    }

    /**
     * Must run after onCreateView, which binds categoryRecycler. The grid starts on the "Days"
     * folder and is empty if that folder is absent, while the drawer highlight starts at the
     * adapter's default position 0.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        reloadCategories();
        loadStickers("Days");
        categoryAdapter = new StickerCategoryAdapter(getActivity(),
                categoryNames);
        categoryRecycler.setAdapter(categoryAdapter);
        categoryRecycler
                .setLayoutManager(new LinearLayoutManager(context,
                        LinearLayoutManager.HORIZONTAL, false));

        stickerGrid = (GridView) getView().findViewById(
                R.id.gridView);
        stickerGridAdapter = new StickerGridAdapter(context,
                stickerPaths,
                stickerGrid);
        stickerGrid.setAdapter(stickerGridAdapter);
        stickerGrid.setOnItemClickListener(this);
    }

    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Categories are reloaded first so a newly added one can be matched. For every name
            // containing the returned string, stickers for that string are loaded and that
            // category's position is selected.
            case 444:
                reloadCategories();
                if (data != null) {
                    String result = data.getStringExtra("result");
                    for (int i = 0; i < categoryNames.size(); i++) {
                        if (categoryNames.get(i).contains(result)) {
                            loadStickers(result);
                            stickerGridAdapter.notifyDataSetChanged();

                            // When several names contain the result, as "Love" and "Lovely" both
                            // do for "Love", each match reloads the same stickers. The last
                            // matching position ends up selected and scrolled to.
                            categoryAdapter.setSelectedPosition(i);
                            categoryAdapter.setItems(categoryNames);
                            categoryAdapter.notifyDataSetChanged();

                            categoryRecycler
                                    .scrollToPosition(i);
                        }
                    }

                }
                break;

        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // context is the host Activity; reloadCategories and loadStickers cast it back to
        // Activity.
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.sticker_fragment_gallery, container, false);
        progressView = v.findViewById(R.id.progress_download);
        // The progress view is optional in the layout and is hidden when present.
        if (progressView != null) {
            progressView.setVisibility(View.INVISIBLE);
        }
        headerText = (TextView) v.findViewById(R.id.textView_header);
        backButton = (ImageView) v.findViewById(R.id.sticker_gallery_back);
        headerText.setText(String.format(getString(R.string.sticker_items_selection),
                12));

        // The OK button shares this listener, but BackClickListener acts only on the back button's
        // id, so OK clicks change nothing here.
        backButton.setOnClickListener(clickListener);
        ((ImageButton) v.findViewById(R.id.sticker_gallery_ok))
                .setOnClickListener(clickListener);

        toggleButton = (ImageView) v
                .findViewById(R.id.toggle_button);

        showAnimation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.slide_in_left_galler_toggle);
        hideAnimation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.slide_out_left_gallery_toggle);
        showAnimation.setFillAfter(true);
        hideAnimation.setFillAfter(true);
        toggleButton.setOnTouchListener(new GalleryTouchListener());

        // Deferred until the button has been laid out, because before that its screen position and
        // width read as 0. onDrawerSlide measures again if the value is still 0.
        toggleButton.post(new ToggleLocationRunnable());

        drawerLayout = (DrawerLayout) v
                .findViewById(R.id.layout_gallery_fragment_drawer);
        categoryRecycler = (RecyclerView) v
                .findViewById(R.id.drawer);

        drawerLayout.setDrawerListener(new DrawerStateListener());
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, the grid rebinds from the current stickerPaths. A null
        // stickerGrid means onActivityCreated has not run yet, so there is nothing to refresh.
        if (stickerGrid != null && !hidden) {

            stickerGridAdapter.notifyDataSetChanged();
            stickerGrid.invalidateViews();

        }

    }

    /**
     * Adds the tapped sticker to the host container and hides the gallery. host must be a
     * StickerGalleryHost, whose shared state caches the delete and scale bitmaps: each is decoded
     * once on first use and then reused by every StickerView.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        String path = stickerGridAdapter.paths.get(position);
        new Handler().postDelayed(new NoOpRunnable(), 30000L);
        StickerGalleryHost galleryHost = (StickerGalleryHost) host;
        StickerEditorState state = galleryHost.state;
        if (state.deleteBitmap == null) {
            state.deleteBitmap = BitmapFactory.decodeResource(galleryHost.activity.getResources(), R.drawable.delete);
        }
        if (state.scaleBitmap == null) {
            state.scaleBitmap = BitmapFactory.decodeResource(galleryHost.activity.getResources(), R.drawable.scale);
        }
        // A path that fails to decode adds no sticker, but the gallery is still hidden below.
        if (path != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                StickerView stickerView = new StickerView(galleryHost.activity, bitmap, null,
                        state.deleteBitmap, state.scaleBitmap, -1, path);
                ViewGroup stickerContainer = galleryHost.container;
                stickerView.setTextAndStickerSelectedListener(new StickerSelectListener(stickerContainer));
                galleryHost.container.addView(stickerView);
            }
        }
        FragmentManager fragmentManager = galleryHost.activity.getSupportFragmentManager();
        // The fragment is looked up by its tag once and cached in state. Hiding it rather than
        // removing it keeps its views and lists for the next time it is shown.
        if (state.stickerFragment == null) {
            state.stickerFragment = (ClgStickerGalleryFragment) fragmentManager.findFragmentByTag("myStickerFragmentTag");
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(galleryHost.state.stickerFragment);
        transaction.commit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

    }

    @Override
    public void onStart() {

        super.onStart();

    }


    /**
     * Drawer list of category names. Only the row at selectedPosition shows its selection layout,
     * and a tap on a name goes to CategoryClickListener with that row's position.
     */
    public class StickerCategoryAdapter extends
            RecyclerView.Adapter<StickerCategoryAdapter.CategoryViewHolder> {

        public List<String> items;
        public int selectedPosition = 0;
        public ClgStickerGalleryFragment fragment = ClgStickerGalleryFragment.this;

        public StickerCategoryAdapter(Context context, List<String> stickersCategories) {

            this.items = stickersCategories;
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        public void setItems(List<String> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(final CategoryViewHolder holder,
                                     final int position) {
            holder.nameText.setText(items.get(position));
            // Rows are recycled, so the else branch is required: without it, a reused row could
            // keep the highlight from the row it last showed.
            if (selectedPosition == position) {
                holder.selectLayout.setVisibility(View.VISIBLE);
            } else {

                holder.selectLayout.setVisibility(View.GONE);
            }

            // A fresh listener on each bind ties the click to this bind's position, not to
            // whatever position the recycled view held before.
            holder.nameText.setOnClickListener(new CategoryClickListener(this, position));


        }

        @Override
        public CategoryViewHolder onCreateViewHolder(ViewGroup parent,
                                                     int viewType) {
            View itemView = LayoutUtil.inflate(parent, R.layout.layout_sticker_cat, parent, false);
            return new CategoryViewHolder(itemView);
        }

        public class CategoryViewHolder extends RecyclerView.ViewHolder {

            public AppCompatTextView nameText;
            public LinearLayout selectLayout;

            public CategoryViewHolder(View itemView) {
                super(itemView);
                ImageView navListImage = (ImageView) itemView.findViewById(R.id.nav_list_image);
                selectLayout = (LinearLayout) itemView.findViewById(R.id.lnr_select);
                RelativeLayout relImage = (RelativeLayout) itemView.findViewById(R.id.rel_image);
                nameText = (AppCompatTextView) itemView
                        .findViewById(R.id.txt_catname);
            }
        }
    }

    public interface GalleryHost {


    }

    public class NoOpRunnable implements Runnable {

        @Override
        public void run() {
        }

    }

    public class DrawerStateListener extends
            DrawerLayout.SimpleDrawerListener {

        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
            if (toggleWidth <= 0) {
                updateToggleWidth();
            }
            // The button moves left in step with the drawer. With toggleWidth 80, half open (0.5)
            // gives x -40 and fully open gives x -80, which clears the left edge when the parent
            // starts at the screen's left.
            toggleOffset = -slideOffset * toggleWidth;
            toggleButton.setX(toggleOffset);
        }

        @Override
        public void onDrawerOpened(View drawerView) {
        }

        @Override
        public void onDrawerClosed(View drawerView) {
        }

        @Override
        public void onDrawerStateChanged(int newState) {
            if (newState == DrawerLayout.STATE_SETTLING) {
                // Only a left-gravity drawer is handled: its open state is read, and the drawer
                // is left as it is.
                drawerLayout.isDrawerOpen(Gravity.LEFT);
            }
        }
    }

    /**
     * Every touch event on the toggle, not just a tap, opens the category drawer and is consumed,
     * so the button never receives click events.
     */
    public class GalleryTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            drawerLayout.openDrawer(categoryRecycler);
            return true;
        }
    }

    /**
     * Hides this fragment rather than removing it. The getActivity check skips the transaction
     * once the fragment is detached.
     */
    public class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sticker_gallery_back) {
                if (getActivity() != null) {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.hide(self);
                    ft.commit();
                }
            }
        }

    }

    public class ToggleLocationRunnable implements Runnable {

        @Override
        public void run() {
            updateToggleWidth();
        }

    }
}
