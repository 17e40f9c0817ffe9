/*
 * Shows a three-column grid of sticker images packed in the app's assets, with sixteen category
 * tabs that choose which folder's images are shown. On creation a background task reads each
 * category folder's file names into its own list, while the grid starts on the birthday list with
 * that tab highlighted. Each tab handler clears every tab's highlight, marks its own tab and sets
 * a new adapter over that category's list. The adapter holds the lists themselves, so items loaded
 * after it is built appear once the grid is refreshed. Each cell loads its image from an
 * android_asset URI and hands that URI to a click listener.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;
import unnamed.BackClickListener;
import unnamed.StickerClickListener;

public class StickerActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    public ImageView backButton;
    public Intent intent;
    /**
     * Sixteen tab views, one per category; at most one carries the pressed color at a time,
     * because every tab handler first sets all of them transparent through resetTabs.
     */
    public View textTab, tatooTab, smilyTab, otherTab, giddyTab, eyeTab, diademTab, catTab
            , cheekTab, flowerTab, neonTab, loveTab, muscleTab, glassTab, butterflyTab,
            birthdayTab;
    /**
     * Asset folder paths relative to the assets root; each folder is paired with its list only by
     * the calls in doInBackground, for example glassesDir fills glassList.
     */
    public String birthdayDir = "stickers/birthday";
    public String butterflyDir = "stickers/butterfly";
    public String catDir = "stickers/cat";
    public String cheekDir = "stickers/cheek";
    public String diademDir = "stickers/diadem";
    public String eyeDir = "stickers/eye";
    public String flowerDir = "stickers/flower";
    public String giddyDir = "stickers/giddy";
    public String glassesDir = "stickers/glasses";
    public String loveDir = "stickers/love";
    public String muscleDir = "stickers/muscle";
    public String neonDir = "stickers/neon";
    public String otherDir = "stickers/other";
    public String smilyDir = "stickers/smily";
    public String tatooDir = "stickers/tatoo";
    public String textDir = "stickers/text";
    /**
     * Per-category lists of asset-relative paths such as stickers/cat/a.png; in this class the
     * list objects are never reassigned, only cleared and refilled, which is what lets adapters
     * keep them by reference.
     */
    public List<String> birthdayList = new ArrayList<>();
    public List<String> butterflyList = new ArrayList<>();
    public List<String> catList = new ArrayList<>();
    public List<String> cheekList = new ArrayList<>();
    public List<String> diademList = new ArrayList<>();
    public List<String> eyeList = new ArrayList<>();
    public List<String> flowerList = new ArrayList<>();
    public List<String> giddyList = new ArrayList<>();
    public List<String> glassList = new ArrayList<>();
    public List<String> loveList = new ArrayList<>();
    public List<String> muscleList = new ArrayList<>();
    public List<String> neonList = new ArrayList<>();
    public List<String> otherList = new ArrayList<>();
    public List<String> smilyList = new ArrayList<>();
    public List<String> tatooList = new ArrayList<>();
    public List<String> textList = new ArrayList<>();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.sticker_activity2);

        } catch (OutOfMemoryError e) {
            finish();
        }
        this.birthdayTab = findViewById(R.id.birthday_view);
        this.butterflyTab = findViewById(R.id.better_view);
        this.catTab = findViewById(R.id.cat_view);
        this.cheekTab = findViewById(R.id.cheek_view);
        this.diademTab = findViewById(R.id.diadem_view);
        this.eyeTab = findViewById(R.id.eye_view);
        this.flowerTab = findViewById(R.id.flower_view);
        this.giddyTab = findViewById(R.id.giddy_view);
        this.glassTab = findViewById(R.id.glass_view);
        this.loveTab = findViewById(R.id.love_view);
        this.muscleTab = findViewById(R.id.muscle_view);
        this.neonTab = findViewById(R.id.neon_view);
        this.otherTab = findViewById(R.id.other_view);
        this.smilyTab = findViewById(R.id.smily_view);
        this.tatooTab = findViewById(R.id.tatoo_view);
        this.textTab = findViewById(R.id.textst_view);
        this.backButton = (ImageView) findViewById(R.id.ic_back);
        backButton.setOnClickListener(new BackClickListener(this));
        // The task reads the sixteen folders on a background thread and fills the lists on the UI
        // thread, in place, so the adapters below, built from those same list objects, see them;
        // its onPostExecute then refreshes the shown grid.
        new LoadStickersTask().execute();
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler);
        // Tells the RecyclerView that changes to the adapter's contents don't change its own size,
        // so it can skip a relayout of itself when items change.
        this.recyclerView.setHasFixedSize(true);
        // Three columns per row; a category of 16 stickers, for example, fills 6 rows, the last
        // one holding a single sticker.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        // The birthday tab is shown first, so it is highlighted here to match; its list may still
        // be empty at this point and fills in when the task finishes.
        this.adapter = new StickerAdapter(this.birthdayList);
        this.birthdayTab.setBackgroundColor(getResources().getColor(R.color.pressed));
        this.recyclerView.setAdapter(this.adapter);
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the action-bar home item is handled here, acting like the back key; any other item
        // goes to the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * Every tab handler follows the same three steps: clear all highlights, mark its own tab, and
     * attach a fresh adapter over its category's list. resetTabs has to run first, or it would
     * also wipe the tab just marked. The View argument is not read.
     */
    public void Birthday(View view) {
        resetTabs();
        this.birthdayTab.setBackgroundColor(getResources().getColor(R.color.pressed));
        // A new adapter is built on each switch; because it wraps the shared list, switching
        // before loading ends shows whatever that list holds at that moment.
        this.adapter = new StickerAdapter(this.birthdayList);
        this.recyclerView.setAdapter(this.adapter);

    }

    public void Butterfly(View view) {
        resetTabs();
        this.butterflyTab.setBackgroundColor(getResources().getColor(R.color.pressed));
        this.adapter = new StickerAdapter(this.butterflyList);
        this.recyclerView.setAdapter(this.adapter);
    }

    public void cat(View view) {
        resetTabs();
        this.catTab.setBackgroundColor(getResources().getColor(R.color.pressed));
        this.adapter = new StickerAdapter(this.catList);
        this.recyclerView.setAdapter(this.adapter);
    }

    public void cheek(View view) {
        resetTabs();
        this.cheekTab.setBackgroundColor(getResources().getColor(R.color.pressed));
        this.adapter = new StickerAdapter(this.cheekList);
        this.recyclerView.setAdapter(this.adapter);
    }

    public void Diadem(View view) {
        resetTabs();
        this.diademTab.setBackgroundColor(getResources().getColor(R.color.pressed));
        this.adapter = new StickerAdapter(this.diademList);
        this.recyclerView.setAdapter(this.adapter);
    }

    public void Eye(View view) {
        resetTabs();
        this.eyeTab.setBackgroundColor(getResources().getColor(R.color.pressed));
        this.adapter = new StickerAdapter(this.eyeList);
        this.recyclerView.setAdapter(this.adapter);
    }

    public void flower(View view) {
        resetTabs();
        this.flowerTab.setBackgroundColor(getResources().getColor(R.color.pressed));
        this.adapter = new StickerAdapter(this.flowerList);
        this.recyclerView.setAdapter(this.adapter);
    }

    public void giddy(View view) {
        resetTabs();
        this.giddyTab.setBackgroundColor(getResources().getColor(R.color.pressed));
        this.adapter = new StickerAdapter(this.giddyList);
        this.recyclerView.setAdapter(this.adapter);
    }

    public void glass(View view) {
        resetTabs();
        this.glassTab.setBackgroundColor(getResources().getColor(R.color.pressed));
        this.adapter = new StickerAdapter(this.glassList);
        this.recyclerView.setAdapter(this.adapter);
    }

    public void love(View view) {
        resetTabs();
        this.loveTab.setBackgroundColor(getResources().getColor(R.color.pressed));
        this.adapter = new StickerAdapter(this.loveList);
        this.recyclerView.setAdapter(this.adapter);
    }

    public void muscle(View view) {
        resetTabs();
        this.muscleTab.setBackgroundColor(getResources().getColor(R.color.pressed));
        this.adapter = new StickerAdapter(this.muscleList);
        this.recyclerView.setAdapter(this.adapter);
    }

    public void neon(View view) {
        resetTabs();
        this.neonTab.setBackgroundColor(getResources().getColor(R.color.pressed));
        this.adapter = new StickerAdapter(this.neonList);
        this.recyclerView.setAdapter(this.adapter);
    }

    public void other(View view) {
        resetTabs();
        this.otherTab.setBackgroundColor(getResources().getColor(R.color.pressed));
        this.adapter = new StickerAdapter(this.otherList);
        this.recyclerView.setAdapter(this.adapter);
    }

    public void smily(View view) {
        resetTabs();
        this.smilyTab.setBackgroundColor(getResources().getColor(R.color.pressed));
        this.adapter = new StickerAdapter(this.smilyList);
        this.recyclerView.setAdapter(this.adapter);
    }

    public void tatoo(View view) {
        resetTabs();
        this.tatooTab.setBackgroundColor(getResources().getColor(R.color.pressed));
        this.adapter = new StickerAdapter(this.tatooList);
        this.recyclerView.setAdapter(this.adapter);
    }

    public void textstk(View view) {
        resetTabs();
        this.textTab.setBackgroundColor(getResources().getColor(R.color.pressed));
        this.adapter = new StickerAdapter(this.textList);
        this.recyclerView.setAdapter(this.adapter);
    }

    // Fills the list with the asset paths of all files in the given asset folder
    public void loadStickers(List<String> list, String dir) {
        List<String> found = new ArrayList<>();
        try {
            // Each name is joined to its folder with File.separator, so dir stickers/cat and name
            // a.png give stickers/cat/a.png, which onBindViewHolder later prefixes with the asset
            // URI base.
            for (String name : getAssets().list(dir)) {
                found.add(dir + File.separator + name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The names are read here, on the task's thread; the shown list changes only on the UI
        // thread, where the adapters read it. Clearing first means a second run replaces the
        // entries instead of duplicating them.
        runOnUiThread(() -> {
            list.clear();
            list.addAll(found);
        });
    }

    /**
     * Sets every tab back to transparent so the caller can then highlight just one.
     */
    public void resetTabs() {
        this.birthdayTab.setBackgroundColor(getResources().getColor(R.color.transparent));
        this.butterflyTab.setBackgroundColor(getResources().getColor(R.color.transparent));
        this.catTab.setBackgroundColor(getResources().getColor(R.color.transparent));
        this.cheekTab.setBackgroundColor(getResources().getColor(R.color.transparent));
        this.diademTab.setBackgroundColor(getResources().getColor(R.color.transparent));
        this.eyeTab.setBackgroundColor(getResources().getColor(R.color.transparent));
        this.flowerTab.setBackgroundColor(getResources().getColor(R.color.transparent));
        this.giddyTab.setBackgroundColor(getResources().getColor(R.color.transparent));
        this.glassTab.setBackgroundColor(getResources().getColor(R.color.transparent));
        this.loveTab.setBackgroundColor(getResources().getColor(R.color.transparent));
        this.muscleTab.setBackgroundColor(getResources().getColor(R.color.transparent));
        this.neonTab.setBackgroundColor(getResources().getColor(R.color.transparent));
        this.otherTab.setBackgroundColor(getResources().getColor(R.color.transparent));
        this.smilyTab.setBackgroundColor(getResources().getColor(R.color.transparent));
        this.tatooTab.setBackgroundColor(getResources().getColor(R.color.transparent));
        this.textTab.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    /**
     * Loads every sticker folder, one after another, in the order of the tabs' fields. Each
     * category's result goes into its own list; once all are in, the shown grid is refreshed.
     */
    public class LoadStickersTask extends AsyncTask<Void, Void, Void> {
        public LoadStickersTask() {
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            try {
                // Each call queues its own UI-thread update, so the lists change one at a time
                // while later folders are still being read.
                loadStickers(birthdayList, birthdayDir);
                loadStickers(butterflyList, butterflyDir);
                loadStickers(catList, catDir);
                loadStickers(cheekList, cheekDir);
                loadStickers(diademList, diademDir);
                loadStickers(eyeList, eyeDir);
                loadStickers(flowerList, flowerDir);
                loadStickers(giddyList, giddyDir);
                loadStickers(glassList, glassesDir);
                loadStickers(loveList, loveDir);
                loadStickers(muscleList, muscleDir);
                loadStickers(neonList, neonDir);
                loadStickers(otherList, otherDir);
                loadStickers(smilyList, smilyDir);
                loadStickers(tatooList, tatooDir);
                loadStickers(textList, textDir);
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // Refreshes only the adapter attached at this moment, whichever tab is selected;
            // adapters made later read their list when built, so they need no notice.
            StickerActivity.this.adapter.notifyDataSetChanged();
        }
    }

    public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
        /**
         * Reference to one category's list; the adapter only reads it and never changes it.
         */
        public List<String> items;

        /**
         * Keeps a reference to the caller's list, not a copy, so entries the loading task adds
         * later are seen once the task's onPostExecute refreshes the grid.
         */
        public StickerAdapter(List<String> list) {
            this.items = list;
        }

        public int getItemCount() {
            return this.items.size();
        }

        public void onBindViewHolder(StickerViewHolder holder, int position) {
            String filePath = "file:///android_asset/" + this.items.get(position);
            try {
                // Glide is given the application context rather than the activity, and the
                // override asks it to size the image to 200 by 200 pixels; an out-of-memory error
                // while starting the load is swallowed, and the listener below is still set.
                Glide.with(StickerActivity.this.getApplicationContext()).load(filePath).apply(new RequestOptions().override(
                        200, 200)).into(holder.imageView);
            } catch (OutOfMemoryError e2) {
            }
            // The listener is replaced on every bind, so a recycled cell always carries the URI of
            // the sticker it now shows, together with this adapter.
            holder.imageView.setOnClickListener(new StickerClickListener(this, filePath));
        }

        public StickerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View itemView = null;
            try {
                // attachToRoot is false because the RecyclerView adds the item view to itself.
                itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sticker_item, viewGroup, false);

            } catch (OutOfMemoryError e) {
            }
            return new StickerViewHolder(itemView);
        }

        public class StickerViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public StickerViewHolder(View view) {
                super(view);
                // The cell's image view is looked up once here and reused on every later bind of
                // this holder.
                this.imageView = (ImageView) view.findViewById(R.id.imgSticker);
            }
        }
    }
}
