/*
 * Lets the user reorder the chosen photos in a two-column drag grid, replace a single photo
 * through a result from another screen, and pick a seconds-per-photo option. That choice starts
 * ps_EditorActivity with the photos in their new order. onCreate reads the path list from the
 * "BUNDLE"/"ARRAYLIST" extra, loads an adaptive banner ad, copies the sample.mp3 asset into the
 * cache folder, and builds ImageDragAdapter items whose ids are the starting indices. A
 * replacement result updates both imagePaths and the adapter's imageItems at the same position,
 * and setTime rebuilds imagePaths from the adapter before sending. option must run before setTime,
 * because setTime dismisses the dialog that option creates.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.App.GlobalClass;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.DragEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.woxthebox.draglistview.DragListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import unnamed.AdInitCallback;
import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import unnamed.AdSize;
import unnamed.AdView;
import unnamed.BannerAdListener;
import unnamed.EditorSettings;
import unnamed.ImageDragAdapter;
import unnamed.ItemPair;
import unnamed.MobileAds;

public class ps_ArrangeActivity extends AppCompatActivity implements View.OnDragListener, ImageDragAdapter.Listener {
    /**
     * Static handle to the most recently created instance, assigned in onCreate.
     */
    public static Activity currentActivity;
    public GlobalClass globalClass;
    public Context context;
    public Dialog timeDialog;
    public ArrayList<String> imagePaths = new ArrayList<>();
    public DragListView dragListView;
    public ImageDragAdapter dragAdapter;
    public FrameLayout adContainer;

    public AdView adView;
    public void back(View view) {
        onBackPressed();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 is handled here; results for other codes stop after the superclass
        // sees them.
        if (requestCode != 101) {
            return;
        }
        if (resultCode == RESULT_OK && data != null) {
            // position defaults to 0 when the extra is absent, so such a result replaces the first
            // photo.
            int position = data.getIntExtra("position", 0);
            String path = data.getStringExtra("path");
            // The item keeps its id and only its path changes, so the drag list still treats it as
            // the same item.
            long itemId = dragAdapter.imageItems.get(position).first;
            dragAdapter.imageItems.set(position, new ItemPair(itemId, path));
            // currentItems is pointed at the same list object, so both fields see the replacement.
            dragAdapter.currentItems = dragAdapter.imageItems;
            dragAdapter.notifyDataSetChanged();
            dragAdapter.notifyItemChanged(position);
            // imagePaths gets the same path at the same index; setTime later rebuilds that list
            // from the adapter in any case.
            imagePaths.set(position,path);
        }
    }

    /**
     * Back only finishes this screen. The ivback arrow and the back(View) handler both route
     * through here.
     */
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Returning false means this listener takes no drag events; the reordering itself is done
        // by DragListView.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature must run before setContentView, which is why the window is
        // configured first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        context = this;
        int screenwidth = getResources().getDisplayMetrics().widthPixels;
        int screenheight = getResources().getDisplayMetrics().heightPixels;
        setContentView(R.layout.activity_arrange_ps);
        globalClass = GlobalClass.instance;
        adContainer = findViewById(R.id.ad_view_container);
        MobileAds.initialize(this, new AdInitCallback(this));
        this.adView = new AdView(this);
        this.adView.setAdUnitId(getString(R.string.banner_id));
        this.adContainer.addView(this.adView);
        AdRequest adRequest = new AdRequest(new AdRequestBuilder());
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = (float) outMetrics.widthPixels;
        float density = outMetrics.density;
        // The adaptive banner width is given in dp: for example, 1080 px at density 3.0 gives 360.
        AdSize adSize = AdSize.getAdaptiveSize(this, (int) (widthPixels / density));
        this.adView.setAdSize(adSize);
        this.adView.loadAd(adRequest);
        this.adView.setAdListener(new BannerAdListener(this));
        currentActivity = this;
        Bundle bundle = getIntent().getBundleExtra("BUNDLE");
        // Precondition: the starting intent carries a Bundle under "BUNDLE" that holds a string
        // list under "ARRAYLIST".
        imagePaths = (ArrayList<String>) bundle.getSerializable("ARRAYLIST");

        for (int i = 0; i < imagePaths.size(); i++) {
            Log.e("Images", imagePaths.get(i));
        }

        context=this;
        // Copy the bundled sample track into the cache folder
        File file = new File(getCacheDir(), "sample.mp3");
        Log.e("AssetsFolder",String.valueOf(file));
        // try-with-resources closes both streams before the catch block runs, so the delete there
        // acts on a closed file.
        try (InputStream mp3Stream = getAssets().open("sample.mp3");
             FileOutputStream outStream = new FileOutputStream(file)) {
            // The asset is copied in 1024-byte chunks. Only bytesRead bytes of each chunk are
            // written, so a short final chunk adds no stale bytes, and read returning -1 ends the
            // loop.
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = mp3Stream.read(buffer)) != -1) {
                outStream.write(buffer, 0, bytesRead);
            }
            outStream.flush();
        } catch (IOException e) {
            // A partial copy is removed, so the editor finds no track rather than a broken one.
            Log.e("AssetsFolder", "sample.mp3: " + e);
            file.delete();
        }
        this.dragListView = (DragListView) findViewById(R.id.dragListView);

        ImageView img = findViewById(R.id.image);
        TextView txvTitle = findViewById(R.id.my_header_text);
        txvTitle.setText("Drag to Arrange");
        ArrayList<ItemPair> items = new ArrayList<>();

        for (int i = 0; i < imagePaths.size(); i++) {
            // Each item's id is its starting index: photos a, b, c become (0,a), (1,b), (2,c), and
            // each id stays with its photo as it is dragged.
            items.add(new ItemPair((long) i, imagePaths.get(i)));
        }

        dragAdapter = new ImageDragAdapter(items, R.id.dragImageView, true, this);
        this.dragListView.setAdapter(this.dragAdapter, true);
        // A two-column grid fills each row left to right, so the drag order reads across and then
        // down.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        dragListView.setLayoutManager(gridLayoutManager);

        // The listener adapter has no overrides, so drag start and drag end trigger nothing here.
        this.dragListView.setDragListListener(new DragListView.DragListListenerAdapter() {
        });
        ImageView ivback = (ImageView) findViewById(R.id.ivback);
        ivback.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void option(View view) {
        // A new dialog is built on every call, and timeDialog always holds the latest one, which
        // setTime dismisses.
        timeDialog = new Dialog(context, R.style.MaterialDialogSheet);
        timeDialog.setContentView(R.layout.new_select_time_ps);
        timeDialog.show();
    }

    public void setTime(View view) {
        // The tapped view's tag holds the seconds per photo, and frameCount becomes that value
        // times 20. For example, tag "3" gives 60.
        EditorSettings.frameCount = Integer.parseInt(String.valueOf(view.getTag()));
        EditorSettings.frameCount =EditorSettings.frameCount*20;
        Intent intent = new Intent(context, ps_EditorActivity.class);
        Bundle extras = new Bundle();
        // The editor gets the photos in the order the user dragged them to.
        imagePaths = new ArrayList<>();
        for (ItemPair item : dragAdapter.imageItems) {
            imagePaths.add(item.second);
        }
        extras.putSerializable("ARRAYLIST", imagePaths);
        intent.putExtra("BUNDLE", extras);
        // secondsPerImage is sent as the raw tag value, while EditorSettings.frameCount carries
        // the scaled value.
        intent.putExtra("secondsPerImage", Integer.parseInt(String.valueOf(view.getTag())));
        startActivity(intent);
        timeDialog.dismiss();
    }
}
