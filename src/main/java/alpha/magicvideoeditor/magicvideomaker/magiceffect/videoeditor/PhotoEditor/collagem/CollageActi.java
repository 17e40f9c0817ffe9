/*
 * Builds a collage from MediaStore images. onCreate lays the photos out as absolutely positioned
 * ImageViews inside container, and every tool (sticker gallery, text, effects, save) then works on
 * that same view. selectedIndex, set only through selectPhoto, is the shared state: openEffects
 * edits the photo it names, and saveCollage clears it for the moment of drawing so the selection
 * frame stays out of the image. onBackPressed closes an open panel by clicking that panel's own
 * back button, and only then leaves the screen. Saving renders the container view itself, so the
 * file matches what is on screen.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.collagem;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.App.GlobalClass;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker.ClgStickerGalleryFragment;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.content.ContentUris;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentTransaction;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.editimage.ClgImageEffectFragment;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.editimage.TiltContext;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import unnamed.BackClickListener;
import unnamed.StickerBitmaps;
import unnamed.StickerEditorState;
import unnamed.StickerGalleryHost;
import unnamed.StickerSelectListener;
import unnamed.StickerTapListener;

/**
 * The collage screen. GalleryActivity starts it with "photo_id_list" (MediaStore image ids) and
 * "photo_orientation_list" (their rotations in degrees). The photos fill a square canvas,
 * container, in rows of equal cells; a tap selects a photo. Stickers and texts are added onto
 * container too, and Save writes the whole canvas as a JPEG into GlobalClass.picturesPath.
 */
public class CollageActi extends AppCompatActivity {
    public static boolean isScrapBook = false;
    public FrameLayout container;
    /** One view per photo (empty where it could not be read), in selection order, children of container. */
    public ArrayList<ImageView> photoViews = new ArrayList<>();
    /**
     * Index into photoViews of the framed photo. It is -1 only while saveCollage draws, and
     * saveCollage restores it before returning.
     */
    public int selectedIndex;
    /** The sticker gallery's and the text editor's shared handle bitmaps and open fragments. */
    public StickerEditorState stickerState = new StickerEditorState();
    /**
     * The same instance is passed to every StickerTapListener that the text tool creates.
     */
    public StickerBitmaps textBitmaps = new StickerBitmaps();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collage_acti);
        // The layout reads both arrays by the same index, so orientations must be at least as long
        // as ids. The grid also assumes at least one photo id.
        long[] ids = getIntent().getLongArrayExtra("photo_id_list");
        int[] orientations = getIntent().getIntArrayExtra("photo_orientation_list");
        container = findViewById(R.id.collage_container);
        findViewById(R.id.img_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.txt_save).setOnClickListener(v -> saveCollage());
        findViewById(R.id.sticker_tool).setOnClickListener(v -> openStickerGallery());
        // Each tap on the text tool builds a new StickerTapListener and fires its single-tap
        // handler at once, with no event.
        findViewById(R.id.text_tool).setOnClickListener(v ->
                new StickerTapListener(textBitmaps, this, android.R.id.content, container).onSingleTap(null));

        // The canvas is a square the width of the screen: its height is set to the display width
        // in pixels.
        int side = getResources().getDisplayMetrics().widthPixels;
        container.getLayoutParams().height = side;
        // As near a square grid as the count allows; the last row's cells share its whole width.
        int columns = (int) Math.ceil(Math.sqrt(ids.length));
        int rows = (ids.length + columns - 1) / columns;
        // The border is 1/60 of the side and is applied as padding, so the background colour set
        // by selectPhoto shows around each photo as a frame.
        int border = side / 60;
        for (int i = 0; i < ids.length; i++) {
            int row = i / columns;
            // Cells in this row; only the last row can hold fewer. Example with 5 photos: columns
            // = ceil(sqrt 5) = 3 and rows = (5 + 2) / 3 = 2. Row 0 has 3 cells, each side/3 wide,
            // and row 1 has 2 cells, each side/2 wide, and every cell is side/2 high. Integer
            // division can leave a few pixels unused at the right edge.
            int inRow = Math.min(columns, ids.length - row * columns);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(side / inRow, side / rows);
            // Margins place each cell absolutely. The column index is multiplied by this row's own
            // cell width, so photo 4 of 5 (column 1 of the last row) starts at side/2.
            params.leftMargin = (i % columns) * params.width;
            params.topMargin = row * params.height;
            // Decoding against the larger cell side keeps the bitmap's larger side at or above
            // that size, unless the image itself is smaller. A null result still gets a view, so
            // the cell is empty but can be selected.
            Bitmap photo = loadPhoto(ids[i], orientations[i], Math.max(params.width, params.height));
            ImageView view = new ImageView(this);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setPadding(border, border, border, border);
            view.setImageBitmap(photo);
            // A final copy, so that each listener keeps its own index.
            final int index = i;
            view.setOnClickListener(v -> selectPhoto(index));
            // Views are added in id order, so an index into photoViews equals the index into ids.
            // Stickers and texts added later come after the photos among container's children.
            container.addView(view, params);
            photoViews.add(view);
        }
        findViewById(R.id.effect_tool).setOnClickListener(v -> openEffects());
        // Selects the first photo, so selectedIndex names a real view before any tool is used.
        selectPhoto(0);
    }

    /**
     * With the sticker gallery, the text editor or the effect panel open, Back closes it as the
     * panel's own Back (Cancel for effects) does; with none open it leaves the collage.
     */
    @Override
    public void onBackPressed() {
        // Checks the panels in this order and closes only the first visible one. The activity-wide
        // lookup also finds buttons inside fragments added to android.R.id.content and returns
        // null when a panel is not attached. isShown also requires every ancestor to be visible,
        // so the button of a hidden fragment is skipped.
        for (int id : new int[]{R.id.sticker_gallery_back, R.id.image_back, R.id.effect_cancel}) {
            View back = findViewById(id);
            if (back != null && back.isShown()) {
                back.performClick();
                return;
            }
        }
        super.onBackPressed();
    }

    /** Shows the sticker gallery over the screen; a tap on a sticker adds it to container. */
    public void openStickerGallery() {
        // The tag keeps a single gallery: later taps show again the fragment added the first time
        // instead of adding a second one.
        Fragment gallery = getSupportFragmentManager().findFragmentByTag("myStickerFragmentTag");
        if (gallery == null) {
            ClgStickerGalleryFragment fragment = new ClgStickerGalleryFragment();
            // Through this host, with the shared stickerState and container, a chosen sticker
            // reaches the canvas.
            fragment.host = new StickerGalleryHost(stickerState, this, container);
            // Added over android.R.id.content, so it covers the whole screen and not only the
            // canvas.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "myStickerFragmentTag").commit();
        } else {
            getSupportFragmentManager().beginTransaction().show(gallery).commit();
        }
    }

    /** Marks the photo at index (none for -1) with a coloured frame. */
    public void selectPhoto(int index) {
        // Recolours every view, so the previous frame is cleared without being tracked. An index
        // of -1, or any index out of range, leaves every view in the border colour.
        selectedIndex = index;
        for (int i = 0; i < photoViews.size(); i++) {
            photoViews.get(i).setBackgroundColor(ContextCompat.getColor(this,
                    i == index ? R.color.collage_selected : R.color.collage_border));
        }
    }

    /**
     * Reads the MediaStore image id at about maxSide pixels (a power-of-two subsample) and turns
     * it by orientation degrees; null when it cannot be read.
     */
    public Bitmap loadPhoto(long id, int orientation, int maxSide) {
        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bitmap;
        try {
            // The first pass fills only outWidth and outHeight. That consumes the stream, so a
            // second stream is opened for the real decode.
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            // Doubles the sample size while one more halving would still keep the larger side at
            // or above maxSide. Example: a 4000 px side with maxSide 540 gives 4000/2 = 2000 and
            // 4000/4 = 1000, both at least 540, then 4000/8 = 500, which stops the loop.
            // inSampleSize is 4 and the decoded side is about 1000 px.
            while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= maxSide) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            Log.e("CollageActi", "Cannot read " + uri, e);
            return null;
        }
        // Any multiple of 360, including 0 and negative multiples, skips the rotated copy. A
        // decode that produced no bitmap is also returned as null here.
        if (bitmap == null || orientation % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        // Returns a new rotated bitmap; for 90 or 270 degrees its width and height are swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Draws container (photos, stickers, texts; no selection frame) into a new JPEG file. */
    public File saveCollage() {
        // Remembers the selection and clears the frame, then reports that no sticker is selected,
        // all before drawing, so neither shows in the image.
        int selected = selectedIndex;
        selectPhoto(-1);
        new StickerSelectListener(container).onSelected(null);
        // The bitmap takes container's current laid-out size. createBitmap throws for a zero width
        // or height, so this needs a laid-out container.
        Bitmap bitmap = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.ARGB_8888);
        container.draw(new Canvas(bitmap));
        // The selection is restored right after drawing and before any file work, so the screen
        // looks the same whether or not the write succeeds.
        selectPhoto(selected);
        File folder = new File(GlobalClass.picturesPath);
        // The result of mkdirs is ignored. If the folder cannot be made, opening the stream fails
        // and the IOException branch reports it.
        folder.mkdirs();
        File file = new File(folder, "Collage_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            Log.e("CollageActi", "Cannot save " + file, e);
            Toast.makeText(this, R.string.collage_save_failed, Toast.LENGTH_SHORT).show();
            // Returns null on failure and the file on success, so a caller can tell the two
            // outcomes apart. The user gets a toast either way.
            return null;
        }
        Toast.makeText(this, getString(R.string.collage_saved, file.getAbsolutePath()), Toast.LENGTH_SHORT).show();
        return file;
    }

    /**
     * Opens the effect panel on the selected photo as it now looks; each render is shown on that
     * photo. The tabs open the fragment's pages (the tilt-shift tab also masks a sharp centre),
     * and each choice of the adjust page puts the slider on that adjustment; OK keeps the look and
     * closes the panel, Cancel puts the photo back as it was. An empty cell (a photo that could
     * not be read) opens nothing.
     */
    public void openEffects() {
        // Edits the photo named by selectedIndex. Its current bitmap, including any effect kept
        // earlier, becomes the source.
        ImageView target = photoViews.get(selectedIndex);
        Bitmap source = ((BitmapDrawable) target.getDrawable()).getBitmap();
        if (source == null) return;
        ClgImageEffectFragment fx = new ClgImageEffectFragment();
        // Every render is shown directly on the target view, while the source object itself is
        // kept for Cancel.
        fx.fxCallback = target::setImageBitmap;
        fx.setSourceBitmap(source);
        FragmentTransaction open = getSupportFragmentManager().beginTransaction();
        // Any earlier effect panel is removed in the same transaction, so only one is attached
        // under the tag.
        if (getSupportFragmentManager().findFragmentByTag("effects") != null)
            open.remove(getSupportFragmentManager().findFragmentByTag("effects"));
        // commitNow runs the transaction immediately, so fx.getView() below already returns the
        // panel's view.
        open.add(android.R.id.content, fx, "effects").commitNow();
        View panel = fx.getView();
        int[] tabs = {R.id.button_fx, R.id.button_effect, R.id.button_texture};
        // Tab i opens page i: pages 0, 1 and 2.
        for (int i = 0; i < tabs.length; i++) {
            int page = i;
            panel.findViewById(tabs[i]).setOnClickListener(v -> fx.showControl(page));
        }
        panel.findViewById(R.id.button_tilt_shift).setOnClickListener(v -> {
            // The mask is sized to the source bitmap, so its sharp circle sits at that bitmap's
            // centre. A render starts at once with the mask in place.
            fx.params.tilt = new TiltContext(TiltContext.TiltMode.RADIAL, source.getWidth(), source.getHeight());
            fx.showControl(4);
            fx.runRender();
        });
        ViewGroup choices = panel.findViewById(R.id.adjust_choices);
        String[] adjustments = getResources().getStringArray(R.array.effect_adjustments);
        // One row per adjustment name. Row i sets adjustMode to i and shows page 4 + i; for
        // example, the third row sets mode 2 and page 6. updateSeekBar then moves the slider to
        // that adjustment.
        for (int i = 0; i < adjustments.length; i++) {
            // Inflated without attaching, because the row is added to choices explicitly below.
            View choice = getLayoutInflater().inflate(R.layout.pe_row_editing_tools, choices, false);
            ((ImageView) choice.findViewById(R.id.imgToolIcon)).setImageResource(R.drawable.fx_tab_icon);
            ((TextView) choice.findViewById(R.id.txtTool)).setText(adjustments[i]);
            int mode = i;
            choice.setOnClickListener(v -> {
                fx.params.adjustMode = mode;
                fx.showControl(4 + mode);
                fx.updateSeekBar();
            });
            choices.addView(choice);
        }
        // OK only removes the panel; the target keeps the last rendered bitmap.
        panel.findViewById(R.id.effect_ok).setOnClickListener(v -> getSupportFragmentManager().beginTransaction().remove(fx).commit());
        panel.findViewById(R.id.effect_cancel).setOnClickListener(v -> {
            // Puts back the bitmap taken before the panel opened, which undoes every render shown
            // in the meantime.
            target.setImageBitmap(source);
            getSupportFragmentManager().beginTransaction().remove(fx).commit();
        });
    }
}
