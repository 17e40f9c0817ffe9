/*
 * Shows a bottom sheet of sticker images in sixteen categories, each read from its own folder
 * under the app's assets. setupDialog inflates the sheet, finds the tab views and starts
 * LoadStickersTask, which lists each folder through loadStickerList and then refreshes the current
 * grid. The category methods clear every tab highlight, highlight one tab and attach a new
 * StickerAdapter over that category's list. StickerAdapter draws each asset in a three-column grid
 * with Glide and gives every image a StickerItemClick built from the adapter and position. The
 * category methods and resetBackgrounds read view fields that only setupDialog assigns, so they
 * must run after it.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.imageEditor;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;
import unnamed.BirthdayCategoryClick;
import unnamed.ButterflyCategoryClick;
import unnamed.CatCategoryClick;
import unnamed.CheekCategoryClick;
import unnamed.DiademCategoryClick;
import unnamed.EyeCategoryClick;
import unnamed.FlowerCategoryClick;
import unnamed.GiddyCategoryClick;
import unnamed.GlassCategoryClick;
import unnamed.LayoutUtil;
import unnamed.LoveCategoryClick;
import unnamed.MuscleCategoryClick;
import unnamed.NeonCategoryClick;
import unnamed.OtherCategoryClick;
import unnamed.SmilyCategoryClick;
import unnamed.StickerItemClick;
import unnamed.TatooCategoryClick;
import unnamed.TextstkCategoryClick;

public class ps_StickerBSFragment extends BottomSheetDialogFragment {
    public StickerListener stickerListener;
    /**
     * The adapter now attached to the grid. Each tab switch replaces it, and onPostExecute
     * notifies whichever adapter this field holds when loading ends.
     */
    public RecyclerView.Adapter adapter;
    public RecyclerView recyclerView;
    /**
     * Root of the inflated sheet layout, set in setupDialog; every view lookup in that method goes
     * through it.
     */
    public View contentView;
    /**
     * Clickable category rows. They are looked up and given listeners in setupDialog and stay null
     * before it runs.
     */
    public LinearLayout llBirthday, llButterfly, llCat, llCheek, llDiadem, llEye,
            llFlower, llGiddy, llGlass, llLove, llMuscle, llNeon, llOther, llSmily, llTatoo, llTextstk;

    /**
     * Views that show which category is selected: one set to R.color.pressed, the rest to
     * R.color.transparent. They are separate objects from the ll rows above, even though both are
     * found by id.
     */
    public View birthdayView, butterflyView, diademView, catView, cheekView,eyeView,
            flowerView,giddyView,glassView,loveView,muscleView,neonView,otherView,smilyView,tatooView,textstkView;

    /**
     * Attached to the sheet's BottomSheetBehavior in setupDialog, and only when that behavior is
     * found.
     */
    public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // Close the fragment once the sheet is swiped away
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                ps_StickerBSFragment.this.dismiss();
            }
        }
    };
    /**
     * Asset folders relative to the assets root. Only doInBackground pairs each folder with a
     * list, for example glassesPath feeds glassStickers and textPath feeds textstkStickers.
     */
    public String birthdayPath = "stickers/birthday";
    public String butterflyPath = "stickers/butterfly";
    public String catPath = "stickers/cat";
    public String cheekPath = "stickers/cheek";
    public String diademPath = "stickers/diadem";
    public String eyePath = "stickers/eye";
    public String flowerPath = "stickers/flower";
    public String giddyPath = "stickers/giddy";
    public String glassesPath = "stickers/glasses";
    public String lovePath = "stickers/love";
    public String musclePath = "stickers/muscle";
    public String neonPath = "stickers/neon";
    public String otherPath = "stickers/other";
    public String smilyPath = "stickers/smily";
    public String tatooPath = "stickers/tatoo";
    public String textPath = "stickers/text";


    /**
     * Each list starts empty and is shared by reference with any StickerAdapter built over it.
     * Only runnables posted to the main thread by loadStickerList change it.
     */
    public List<String> birthdayStickers = new ArrayList<>();
    public List<String> butterflyStickers = new ArrayList<>();
    public List<String> catStickers = new ArrayList<>();
    public List<String> cheekStickers = new ArrayList<>();
    public List<String> diademStickers = new ArrayList<>();
    public List<String> eyeStickers = new ArrayList<>();
    public List<String> flowerStickers = new ArrayList<>();
    public List<String> giddyStickers = new ArrayList<>();
    public List<String> glassStickers = new ArrayList<>();
    public List<String> loveStickers = new ArrayList<>();
    public List<String> muscleStickers = new ArrayList<>();
    public List<String> neonStickers = new ArrayList<>();
    public List<String> otherStickers = new ArrayList<>();
    public List<String> smilyStickers = new ArrayList<>();
    public List<String> tatooStickers = new ArrayList<>();
    public List<String> textstkStickers = new ArrayList<>();


    /**
     * Each category method takes the same three steps. First it clears all highlights, then it
     * marks its own tab, then it attaches a fresh adapter over its list. Clearing before marking
     * leaves exactly one tab pressed.
     */
    public void Birthday(View view) {
        resetBackgrounds();
        birthdayView.setBackgroundColor(getResources().getColor(R.color.pressed));
        // If loading has not finished, this list may still be empty and the grid shows nothing
        // until the task notifies the adapter held in the adapter field.
        this.adapter = new StickerAdapter(this.birthdayStickers);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Same steps as Birthday, over butterflyStickers.
     */
    public void Butterfly(View view) {
        resetBackgrounds();
        butterflyView.setBackgroundColor(getResources().getColor(R.color.pressed));
        this.adapter = new StickerAdapter(this.butterflyStickers);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Same steps as Birthday, over diademStickers.
     */
    public void Diadem(View view) {
        resetBackgrounds();
        diademView.setBackgroundColor(getResources().getColor(R.color.pressed));
        this.adapter = new StickerAdapter(this.diademStickers);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Same steps as Birthday, over eyeStickers.
     */
    public void Eye(View view) {
        resetBackgrounds();
        eyeView.setBackgroundColor(getResources().getColor(R.color.pressed));
        this.adapter = new StickerAdapter(this.eyeStickers);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Same steps as Birthday, over catStickers.
     */
    public void cat(View view) {
        resetBackgrounds();
        catView.setBackgroundColor(getResources().getColor(R.color.pressed));
        this.adapter = new StickerAdapter(this.catStickers);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Same steps as Birthday, over cheekStickers.
     */
    public void cheek(View view) {
        resetBackgrounds();
        cheekView.setBackgroundColor(getResources().getColor(R.color.pressed));
        this.adapter = new StickerAdapter(this.cheekStickers);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Same steps as Birthday, over flowerStickers.
     */
    public void flower(View view) {
        resetBackgrounds();
        flowerView.setBackgroundColor(getResources().getColor(R.color.pressed));
        this.adapter = new StickerAdapter(this.flowerStickers);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Same steps as Birthday, over giddyStickers.
     */
    public void giddy(View view) {
        resetBackgrounds();
        giddyView.setBackgroundColor(getResources().getColor(R.color.pressed));
        this.adapter = new StickerAdapter(this.giddyStickers);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Same steps as Birthday, over glassStickers, which is filled from the stickers/glasses
     * folder.
     */
    public void glass(View view) {
        resetBackgrounds();
        glassView.setBackgroundColor(getResources().getColor(R.color.pressed));
        this.adapter = new StickerAdapter(this.glassStickers);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Declares no methods; it is only the type of the stickerListener field.
     */
    public interface StickerListener {

    }

    /**
     * Same steps as Birthday, over loveStickers.
     */
    public void love(View view) {
        resetBackgrounds();
        loveView.setBackgroundColor(getResources().getColor(R.color.pressed));
        this.adapter = new StickerAdapter(this.loveStickers);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Same steps as Birthday, over muscleStickers.
     */
    public void muscle(View view) {
        resetBackgrounds();
        muscleView.setBackgroundColor(getResources().getColor(R.color.pressed));
        this.adapter = new StickerAdapter(this.muscleStickers);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Same steps as Birthday, over neonStickers.
     */
    public void neon(View view) {
        resetBackgrounds();
        neonView.setBackgroundColor(getResources().getColor(R.color.pressed));
        this.adapter = new StickerAdapter(this.neonStickers);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Only delegates to the superclass; all view setup happens in setupDialog.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Same steps as Birthday, over otherStickers.
     */
    public void other(View view) {
        resetBackgrounds();
        otherView.setBackgroundColor(getResources().getColor(R.color.pressed));
        this.adapter = new StickerAdapter(this.otherStickers);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Sets all sixteen highlight views to transparent. Every one of them must already be assigned
     * by setupDialog, because a null field here throws before the caller can highlight its tab.
     */
    public void resetBackgrounds() {
        birthdayView.setBackgroundColor(getResources().getColor(R.color.transparent));
        butterflyView.setBackgroundColor(getResources().getColor(R.color.transparent));
        catView.setBackgroundColor(getResources().getColor(R.color.transparent));
        cheekView.setBackgroundColor(getResources().getColor(R.color.transparent));
        diademView.setBackgroundColor(getResources().getColor(R.color.transparent));
        eyeView.setBackgroundColor(getResources().getColor(R.color.transparent));
        flowerView.setBackgroundColor(getResources().getColor(R.color.transparent));
        giddyView.setBackgroundColor(getResources().getColor(R.color.transparent));
        glassView.setBackgroundColor(getResources().getColor(R.color.transparent));
        loveView.setBackgroundColor(getResources().getColor(R.color.transparent));
        muscleView.setBackgroundColor(getResources().getColor(R.color.transparent));
        neonView.setBackgroundColor(getResources().getColor(R.color.transparent));
        otherView.setBackgroundColor(getResources().getColor(R.color.transparent));
        smilyView.setBackgroundColor(getResources().getColor(R.color.transparent));
        tatooView.setBackgroundColor(getResources().getColor(R.color.transparent));
        textstkView.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    /**
     * Same steps as Birthday, over smilyStickers.
     */
    public void smily(View view) {
        resetBackgrounds();
        smilyView.setBackgroundColor(getResources().getColor(R.color.pressed));
        this.adapter = new StickerAdapter(this.smilyStickers);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Fills stickerList with asset paths relative to the assets root. For example, folder
     * "stickers/cat" with file "a.png" gives "stickers/cat/a.png". The names are read here, off
     * the UI thread, and the list is cleared and filled on the UI thread, where the adapters read
     * it; clearing first means a second run does not duplicate entries. If listing fails,
     * including when the fragment has no activity, the error is only logged and the list stays
     * empty or partly filled.
     */
    public void loadStickerList(final List<String> stickerList, String folder){
        // Names are gathered into this local list rather than the shared one. The shared list is
        // then changed only by the posted runnable, on the thread where adapters read it.
        final List<String> paths = new ArrayList<>();
        String[] names = null;

        try {
            // AssetManager.list returns bare entry names inside the folder, not full paths, so
            // each name is joined to the folder below.
            names = getActivity().getAssets().list(folder);
            for (String name : names) {
                // Asset paths use forward slashes, which is what File.separator is on Android.
                String fullPath = folder + File.separator + name;
                paths.add(fullPath);
            }
        }catch (IOException e){
            e.printStackTrace();
        }catch(Exception e){
            e.printStackTrace();
        }
        // Posting happens even after a failure, so the shared list is replaced by whatever paths
        // were collected, possibly none.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                stickerList.clear();
                stickerList.addAll(paths);
            }
        });
    }

    /**
     * Binds one category's asset paths to grid cells. It holds no data of its own beyond the list
     * reference.
     */
    public class StickerAdapter extends RecyclerView.Adapter {
        public List<String> stickers;
        /**
         * A reference to the enclosing fragment, the same object as ps_StickerBSFragment.this.
         */
        public final ps_StickerBSFragment fragment = ps_StickerBSFragment.this;

        public class StickerViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public StickerViewHolder(View view) {
                super(view);
                // Looks up the image by id in the sticker_item layout inflated in
                // onCreateViewHolder.
                this.imageView = (ImageView) view.findViewById(R.id.imgSticker);
            }
        }

        public StickerAdapter(List<String> list) {
            // Keeps the caller's list object, not a copy, so later changes to the shared list show
            // up after a notify.
            this.stickers = list;
        }

        @Override
        public int getItemCount() {
            // Read live from the shared list. For example, a list that grows from 0 to 25 paths
            // reports 25 cells once the adapter is notified.
            return this.stickers.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            StickerViewHolder stickerViewHolder = (StickerViewHolder) viewHolder;
            String path=LayoutUtil.newBuilder("file:///android_asset/").append(this.stickers.get(i)).toString();
            try {
                // The override asks Glide for a 200 by 200 pixel image instead of sizing it to the
                // view. An OutOfMemoryError here is caught and ignored, and the click listener
                // below is still attached.
                Glide.with(ps_StickerBSFragment.this.getContext()).load(path).apply(new RequestOptions().override(200, 200)).into(stickerViewHolder.imageView);
            }catch (OutOfMemoryError e){
            }
            // A new listener is built on every bind with the current position, so a recycled
            // holder never keeps the position of a cell it showed before.
            stickerViewHolder.imageView.setOnClickListener(new StickerItemClick(this, i));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view=null;
            try {
                // Inflating with the parent but attachToRoot false gives the item the grid's
                // layout params and leaves attaching to RecyclerView.
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sticker_item, viewGroup, false);
            }catch (OutOfMemoryError e){
            }
            return new StickerViewHolder(view);
        }
    }

    /**
     * Private constructor; in this class the task is only created in setupDialog.
     */
    public class LoadStickersTask extends AsyncTask<Void, Void, Void> {
        private LoadStickersTask() {
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                    // Folders are listed one after another on the background thread. Each call
                    // posts its own update to the main thread, and these updates are queued in
                    // this order.
                    loadStickerList(birthdayStickers, birthdayPath);
                    loadStickerList(butterflyStickers, butterflyPath);
                    loadStickerList(catStickers, catPath);
                    loadStickerList(cheekStickers, cheekPath);
                    loadStickerList(diademStickers, diademPath);
                    loadStickerList(eyeStickers, eyePath);
                    loadStickerList(flowerStickers, flowerPath);
                    loadStickerList(giddyStickers, giddyPath);
                    loadStickerList(glassStickers, glassesPath);
                    loadStickerList(loveStickers, lovePath);
                    loadStickerList(muscleStickers, musclePath);
                    loadStickerList(neonStickers, neonPath);
                    loadStickerList(otherStickers, otherPath);
                    loadStickerList(smilyStickers, smilyPath);
                    loadStickerList(tatooStickers, tatooPath);
                    loadStickerList(textstkStickers, textPath);

            } catch (Exception e) {

            }
            return null;
        }

        /** The lists were filled on the UI thread before this runs; the shown grid takes them now. */
        @Override
        protected void onPostExecute(Void result) {
            // Notifies only the adapter held in the field at this moment. Lists of other
            // categories pick up their contents when a new adapter is built for them.
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void setupDialog(Dialog dialog, int style) {
        // Inflated with no root, so the layout gets its parameters only from the dialog's
        // container once it is set as content.
        this.contentView = View.inflate(getContext(), R.layout.fragment_bottom_sticker_emoji_dialog_ps, null);
        dialog.setContentView(this.contentView);
        // The cast relies on the content's parent sitting inside a CoordinatorLayout, as the
        // container of a bottom sheet dialog does. The sheet's behavior is read from those layout
        // params.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) this.contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        // The callback is attached only when a behavior exists and is a BottomSheetBehavior.
        // Otherwise a swipe to the hidden state is not turned into a dismiss.
        if (behavior != null && (behavior instanceof BottomSheetBehavior)) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(this.bottomSheetCallback);
        }
        ((View) this.contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Highlight views for the sixteen tabs. These must be assigned before the adapter setup
        // and before any category method or resetBackgrounds runs.
        birthdayView = this.contentView.findViewById(R.id.birthday_view);
        butterflyView = this.contentView.findViewById(R.id.better_view);
        catView = this.contentView.findViewById(R.id.cat_view);
        cheekView = this.contentView.findViewById(R.id.cheek_view);
        diademView = this.contentView.findViewById(R.id.diadem_view);
        eyeView = this.contentView.findViewById(R.id.eye_view);
        flowerView = this.contentView.findViewById(R.id.flower_view);
        giddyView = this.contentView.findViewById(R.id.giddy_view);
        glassView = this.contentView.findViewById(R.id.glass_view);
        loveView = this.contentView.findViewById(R.id.love_view);
        muscleView = this.contentView.findViewById(R.id.muscle_view);
        neonView = this.contentView.findViewById(R.id.neon_view);
        otherView = this.contentView.findViewById(R.id.other_view);
        smilyView = this.contentView.findViewById(R.id.smily_view);
        tatooView = this.contentView.findViewById(R.id.tatoo_view);
        textstkView = this.contentView.findViewById(R.id.textst_view);
        // The task reads the category folders off the main thread while the rest of this method
        // continues, so the birthday adapter below can be created while its list is still empty;
        // the task refreshes the grid when it ends.
        new LoadStickersTask().execute(new Void[0]);
        // The same RecyclerView is kept for the whole sheet; tab switches change only its adapter.
        this.recyclerView = (RecyclerView) this.contentView.findViewById(R.id.recycler);
        this.recyclerView.setHasFixedSize(true);
        // Three columns, so for example 10 stickers fill 4 rows, with one cell in the last.
        // setHasFixedSize above tells RecyclerView that item changes do not change its own size.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The adapter keeps the very list object passed in, not a copy, so it shows
        // birthdayStickers once the loading task has filled it. The birthday tab starts
        // highlighted to match this first adapter.
        this.adapter = new StickerAdapter(this.birthdayStickers);
        // Only this tab is highlighted here, which is correct because all others start with the
        // layout's own background.
        birthdayView.setBackgroundColor(getResources().getColor(R.color.pressed));
        this.recyclerView.setAdapter(this.adapter);

        // Clickable category rows, looked up separately from the highlight views above.
        llBirthday = contentView.findViewById(R.id.llBirthday);
        llButterfly = contentView.findViewById(R.id.llButterfly);
        llCat = contentView.findViewById(R.id.llcat);
        llCheek = contentView.findViewById(R.id.llcheek);
        llDiadem = contentView.findViewById(R.id.llDiadem);
        llEye = contentView.findViewById(R.id.llEye);
        llFlower = contentView.findViewById(R.id.llflower);
        llGiddy = contentView.findViewById(R.id.llgiddy);
        llGlass = contentView.findViewById(R.id.llglass);
        llLove = contentView.findViewById(R.id.lllove);
        llMuscle = contentView.findViewById(R.id.llmuscle);
        llNeon = contentView.findViewById(R.id.llneon);
        llOther = contentView.findViewById(R.id.llother);
        llSmily = contentView.findViewById(R.id.llsmily);
        llTatoo = contentView.findViewById(R.id.lltatoo);
        llTextstk = contentView.findViewById(R.id.lltextstk);

        // Each row gets a listener object built with this fragment, one distinct listener class
        // per category.
        llBirthday.setOnClickListener(new BirthdayCategoryClick(this));
        llButterfly.setOnClickListener(new ButterflyCategoryClick(this));
        llCat.setOnClickListener(new CatCategoryClick(this));
        llCheek.setOnClickListener(new CheekCategoryClick(this));
        llDiadem.setOnClickListener(new DiademCategoryClick(this));
        llEye.setOnClickListener(new EyeCategoryClick(this));
        llFlower.setOnClickListener(new FlowerCategoryClick(this));
        llGiddy.setOnClickListener(new GiddyCategoryClick(this));
        llGlass.setOnClickListener(new GlassCategoryClick(this));
        llLove.setOnClickListener(new LoveCategoryClick(this));
        llMuscle.setOnClickListener(new MuscleCategoryClick(this));
        llNeon.setOnClickListener(new NeonCategoryClick(this));
        llOther.setOnClickListener(new OtherCategoryClick(this));
        llSmily.setOnClickListener(new SmilyCategoryClick(this));
        llTatoo.setOnClickListener(new TatooCategoryClick(this));
        llTextstk.setOnClickListener(new TextstkCategoryClick(this));
    }

    /**
     * Same steps as Birthday, over tatooStickers.
     */
    public void tatoo(View view) {
        resetBackgrounds();
        tatooView.setBackgroundColor(getResources().getColor(R.color.pressed));
        this.adapter = new StickerAdapter(this.tatooStickers);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Same steps as Birthday, over textstkStickers, which is filled from the stickers/text folder.
     */
    public void textstk(View view) {
        resetBackgrounds();
        textstkView.setBackgroundColor(getResources().getColor(R.color.pressed));
        this.adapter = new StickerAdapter(this.textstkStickers);
        this.recyclerView.setAdapter(this.adapter);
    }
}
