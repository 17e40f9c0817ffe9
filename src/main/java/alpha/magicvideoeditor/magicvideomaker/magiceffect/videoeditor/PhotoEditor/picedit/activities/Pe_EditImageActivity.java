/*
 * One activity switches between two states held in currentMode. In NONE it shows the header with
 * Save and the tool list; in TOOL it shows one tool's panel and the Cancel / Apply bar.
 * clearPanels enters TOOL and updateLayout returns to NONE. onBackPressed shows
 * glSurfaceView.source again as the unchanged base image, while Apply makes getCurrentBitmap(),
 * the image as shown with any preview, the new base. The AsyncTask inner classes build filter and
 * overlay thumbnails or blur, mosaic and insta previews away from the main thread, and hand the
 * results back through showThumbnails or the preview display.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.picedit.activities;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.App.GlobalClass;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.picedit.features.crop.PeCropDialogFragment;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.picedit.features.insta.InstaDialog;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.picedit.filters.FilterUtils;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AdjustAdapter;
import unnamed.AdjustListener;
import unnamed.BlurFilter;
import unnamed.ColorAdapter;
import unnamed.ColorSelectListener;
import unnamed.DisplayUtils;
import unnamed.EditMode;
import unnamed.EditingToolsAdapter;
import unnamed.FilterImageView;
import unnamed.FilterIntensityListener;
import unnamed.FilterSurfaceView;
import unnamed.PhotoEditorHelper;
import unnamed.Sticker;
import unnamed.ThumbnailAdapter;
import unnamed.ToolType;

/**
 * The Pe photo editor: the photo of extra "path" with the tool list under it. A tool shows its
 * panel and the Cancel / Apply bar; Apply bakes the result into the photo, Cancel and back drop it.
 * Save writes the photo into GlobalClass.photoEditorPath.
 */
public class Pe_EditImageActivity extends AppCompatActivity implements EditingToolsAdapter.ToolSelectedListener,
        AdjustListener, PeCropDialogFragment.OnCropPhoto, InstaDialog.EditorHost, ColorSelectListener {
    /**
     * Config strings for FilterSurfaceView and the live filter view. Index i matches thumbnail i
     * and the i-th entry of R.array.pe_filter_names, so the two lists must keep the same order and
     * length.
     */
    public static final String[] FILTER_CONFIGS = {"", "@adjust saturation 0", "@adjust saturation 1.6 @adjust contrast 1.2",
            "@adjust warmth 0.2", "@adjust warmth -0.2", "@adjust contrast 0.7 @adjust brightness 0.1", "@adjust saturation 0 @adjust contrast 1.4"};
    /**
     * OVERLAY_COLORS and OVERLAY_MODES are parallel arrays: overlay i blends colour i with mode i,
     * so both must have the same length.
     */
    public static final int[] OVERLAY_COLORS = {0x80FF8800, 0x800044FF, 0x80FF0088, 0x8000FF88};
    public static final PorterDuff.Mode[] OVERLAY_MODES = {PorterDuff.Mode.SCREEN, PorterDuff.Mode.MULTIPLY, PorterDuff.Mode.OVERLAY, PorterDuff.Mode.SCREEN};

    public ToolType currentTool;
    /**
     * NONE while the tool list shows and TOOL while a tool panel and Cancel / Apply show;
     * onBackPressed branches on it.
     */
    public EditMode currentMode = EditMode.NONE;
    public FilterImageView photoEditorView;
    public PhotoEditorHelper photoEditor;
    public ConstraintLayout rootLayout;
    public View toolsLayout, brushLayout, headerView, editorContainer, effectLayout, effectControls, detailLayout, adjustLayout, adjustContainer, toolControls;
    public RecyclerView adjustRecyclerView, thumbList;
    public SeekBar adjustSeekBar, brushSize;
    public AdjustAdapter adjustAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pe_activity_edit_image);
        rootLayout = findViewById(R.id.rootLayout);
        headerView = findViewById(R.id.headerView);
        toolControls = findViewById(R.id.toolControls);
        editorContainer = findViewById(R.id.editorContainer);
        photoEditorView = findViewById(R.id.photoEditorView);
        photoEditor = new PhotoEditorHelper(photoEditorView);
        toolsLayout = findViewById(R.id.toolsLayout);
        brushLayout = findViewById(R.id.brushLayout);
        brushSize = findViewById(R.id.brushSize);
        effectLayout = findViewById(R.id.effectLayout);
        effectControls = findViewById(R.id.effectControls);
        detailLayout = findViewById(R.id.detailLayout);
        adjustContainer = findViewById(R.id.adjustContainer);
        adjustLayout = findViewById(R.id.adjustLayout);
        adjustRecyclerView = findViewById(R.id.adjustRecyclerView);
        adjustSeekBar = findViewById(R.id.adjustSeekBar);
        thumbList = findViewById(R.id.thumbList);
        // All four lists scroll horizontally.
        for (RecyclerView list : new RecyclerView[]{(RecyclerView) toolsLayout, adjustRecyclerView, thumbList, findViewById(R.id.brushColors)}) {
            list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        }
        ((RecyclerView) toolsLayout).setAdapter(new EditingToolsAdapter(this));
        ((RecyclerView) findViewById(R.id.brushColors)).setAdapter(new ColorAdapter(this, this, false));
        adjustSeekBar.setOnSeekBarChangeListener(new FilterIntensityListener(this));
        brushSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 gives brush size 1. updateBrushPanel does the reverse (size - 1), so
                // the slider and the brush stay in step.
                photoEditor.brushDrawingView.getCurrentShapeBuilder().withShapeSize(progress + 1);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        findViewById(R.id.applyTool).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Apply makes the bitmap as shown, preview included, the new base image, then
                // returns to the tool list.
                photoEditorView.setImageSource(photoEditorView.getCurrentBitmap());
                updateLayout();
            }
        });
        findViewById(R.id.cancelTool).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Cancel behaves exactly like Back.
                onBackPressed();
            }
        });
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                saveImage();
            }
        });
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        String path = getIntent().getStringExtra("path");
        BitmapFactory.decodeFile(path, options);
        // The integer factor grows by one for each full 2048 px of the larger side. A 5000 px side
        // gives 2 and about 2500 px, while anything under 4096 px gives 1 and decodes at full
        // size.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 2048);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A file that cannot be decoded closes the screen with a message before any image is set.
        if (bitmap == null) {
            Toast.makeText(this, R.string.pe_cannot_open, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        photoEditorView.setImageSource(bitmap);
    }

    @Override
    public void onBackPressed() {
        // In NONE, Back leaves the screen. Inside a tool it drops the preview by showing the base
        // image again, then returns to the tool list.
        if (currentMode == EditMode.NONE) {
            super.onBackPressed();
            return;
        }
        photoEditorView.setImageSource(photoEditorView.glSurfaceView.source);
        updateLayout();
    }

    public void saveImage() {
        File dir = new File(GlobalClass.photoEditorPath);
        dir.mkdirs();
        // The name is the current time in milliseconds; PNG is lossless, so the quality value 100
        // has no effect on the output.
        File file = new File(dir, System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photoEditorView.getCurrentBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            MediaScannerConnection.scanFile(this, new String[]{file.getPath()}, null, null);
            Toast.makeText(this, getString(R.string.pe_saved, file.getPath()), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            // A write failure, including a folder that mkdirs could not create, is shown as the
            // exception's message.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /** Sticker and text have no case in the tool list's switch; they are handled here. */
    @Override
    public void onToolSelected(ToolType toolType) {
        // Loads every asset under stickers/<folder> for each folder named in
        // R.array.pe_sticker_folders, all at once on the main thread, then lists them.
        if (toolType == ToolType.STICKER) {
            clearPanels();
            final List<Bitmap> stickers = new ArrayList<>();
            List<String> names = new ArrayList<>();
            try {
                for (String folder : getResources().getStringArray(R.array.pe_sticker_folders)) {
                    for (String name : getAssets().list("stickers/" + folder)) {
                        try (InputStream in = getAssets().open("stickers/" + folder + "/" + name)) {
                            stickers.add(BitmapFactory.decodeStream(in));
                            // One name per bitmap keeps both lists the same length for
                            // ThumbnailAdapter.
                            names.add("");
                        }
                    }
                }
            } catch (IOException e) {
                // A listing or read error stops the loading, but the stickers read so far are
                // still listed below.
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            showThumbnails(stickers, names, new ThumbnailAdapter.Listener() {
                public void onThumbnailSelected(int position) {
                    // Each tap adds a new sticker built from the same bitmap.
                    photoEditorView.addSticker(new Sticker(new BitmapDrawable(getResources(), stickers.get(position))));
                }
            });
        } else if (toolType == ToolType.TEXT) {
            // Asks for the text in a dialog; OK passes it to addText and Cancel does nothing.
            final EditText input = new EditText(this);
            new AlertDialog.Builder(this).setTitle(R.string.pe_text).setView(input)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> addText(input.getText().toString())).show();
        }
    }

    public void addText(String text) {
        // Blank or whitespace-only text adds nothing and leaves the layout as it is.
        if (text.trim().isEmpty()) return;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(96);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(4, 2, 2, Color.BLACK);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The width is the measured text plus 8 and the height is descent minus the (negative)
        // ascent plus 8. That leaves a 4-pixel margin on every side for the shadow, which is
        // offset by 2 with radius 4.
        Bitmap bitmap = Bitmap.createBitmap((int) paint.measureText(text) + 8, (int) (metrics.descent - metrics.ascent) + 8, Bitmap.Config.ARGB_8888);
        // A baseline at 4 - ascent puts the top of the text 4 pixels below the bitmap's top edge.
        new Canvas(bitmap).drawText(text, 4, 4 - metrics.ascent, paint);
        // clearPanels switches to TOOL mode, so Apply or Cancel is needed to get back to the tool
        // list.
        clearPanels();
        slideDown(toolsLayout);
        photoEditorView.addSticker(new Sticker(new BitmapDrawable(getResources(), bitmap)));
    }

    public void showThumbnails(List<Bitmap> thumbnails, List<String> names, ThumbnailAdapter.Listener listener) {
        thumbList.setAdapter(new ThumbnailAdapter(thumbnails, names, listener));
        // The thumbnail list takes the tool list's place until Apply or Cancel.
        slideUp(thumbList);
        slideDown(toolsLayout);
    }

    @Override
    public void onAdjustSelected(AdjustAdapter.AdjustItem item) {
        // seekPosition is scaled by the slider's max; for example, 0.5 on a max of 100 gives
        // progress 50.
        adjustSeekBar.setProgress((int) (item.seekPosition * adjustSeekBar.getMax()));
    }

    @Override
    public void finishCrop(Bitmap bitmap) {
        // The cropped bitmap replaces the base image directly; the layout is not changed here.
        photoEditorView.setImageSource(bitmap);
    }

    @Override
    public void onColorSelected(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        photoEditor.brushDrawingView.getCurrentShapeBuilder().withShapeColor(Color.parseColor(color));
    }

    public void enterBrushMode() {
        clearPanels();
    }

    public void slideDown(View view) {
        // Hides the view at once, without animation.
        view.setVisibility(View.GONE);
    }

    public void slideUp(View view) {
        // Shows the view at once, without animation.
        view.setVisibility(View.VISIBLE);
    }

    /** Swaps the header (with Save) for the tool's Cancel / Apply bar, or back. */
    public void toggleBrushControls(boolean show) {
        toolControls.setVisibility(show ? View.VISIBLE : View.GONE);
        headerView.setVisibility(show ? View.GONE : View.VISIBLE);
        // The only place where currentMode changes, so the visible bar and the mode always agree.
        currentMode = show ? EditMode.TOOL : EditMode.NONE;
    }

    public void updateBrushPanel() {
        // The inverse of the brushSize listener: brush size s shows as progress s - 1.
        brushSize.setProgress((int) photoEditor.brushDrawingView.getCurrentShapeBuilder().getShapeSize() - 1);
    }

    /** Hides every tool panel and shows the Cancel / Apply bar. */
    public void clearPanels() {
        // Every tool starts from this: all panels hidden, then TOOL mode.
        for (View panel : new View[]{brushLayout, adjustContainer, thumbList, effectLayout, detailLayout}) {
            panel.setVisibility(View.GONE);
        }
        toggleBrushControls(true);
    }

    public void prepareEffectMode() {
        toggleBrushControls(true);
    }

    /** Back to the tool list: no panel, no brush, the photo above the tools. */
    public void updateLayout() {
        // clearPanels enters TOOL mode and the next call leaves it at once, so the net result is
        // hidden panels and NONE mode.
        clearPanels();
        toggleBrushControls(false);
        photoEditor.setBrushDrawingMode(false);
        slideUp(toolsLayout);
        findViewById(R.id.save).setVisibility(View.VISIBLE);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(rootLayout);
        // editorContainer is pinned 50 dp below the top and directly above the tool list, so the
        // photo sits between the header and the tools.
        constraintSet.connect(editorContainer.getId(), ConstraintSet.TOP, rootLayout.getId(), ConstraintSet.TOP, DisplayUtils.dpToPx(this, 50));
        constraintSet.connect(editorContainer.getId(), ConstraintSet.BOTTOM, toolsLayout.getId(), ConstraintSet.TOP, 0);
        constraintSet.applyTo(rootLayout);
    }

    /**
     * onPreExecute scales the base image to a thumbnail on the main thread, doInBackground applies
     * each config to it, and onPostExecute lists the results. Choosing one sets that config on the
     * live filter view.
     */
    public class PrepareFilterTask extends AsyncTask<Void, Void, List<Bitmap>> {
        public Bitmap thumbnail;

        public void onPreExecute() {
            Bitmap source = photoEditorView.glSurfaceView.source;
            // The height keeps the aspect ratio and is at least 1; for example, a 1200x800 source
            // gives a 120x80 thumbnail.
            thumbnail = Bitmap.createScaledBitmap(source, 120, Math.max(1, 120 * source.getHeight() / source.getWidth()), true);
        }

        public List<Bitmap> doInBackground(Void... voids) {
            List<Bitmap> thumbnails = new ArrayList<>();
            for (String config : FILTER_CONFIGS) {
                thumbnails.add(FilterSurfaceView.apply(thumbnail, config));
            }
            return thumbnails;
        }

        public void onPostExecute(List<Bitmap> thumbnails) {
            showThumbnails(thumbnails, Arrays.asList(getResources().getStringArray(R.array.pe_filter_names)), new ThumbnailAdapter.Listener() {
                public void onThumbnailSelected(int position) {
                    photoEditor.filterView.setFilterWithConfig(FILTER_CONFIGS[position]);
                }
            });
        }
    }

    /**
     * Reuses the parent's thumbnail step and replaces only the per-thumbnail work and what a
     * choice does.
     */
    public class PrepareOverlayTask extends PrepareFilterTask {
        public List<Bitmap> doInBackground(Void... voids) {
            List<Bitmap> thumbnails = new ArrayList<>();
            for (int i = 0; i < OVERLAY_COLORS.length; i++) {
                thumbnails.add(FilterUtils.overlay(thumbnail, OVERLAY_COLORS[i], OVERLAY_MODES[i]));
            }
            return thumbnails;
        }

        public void onPostExecute(List<Bitmap> thumbnails) {
            showThumbnails(thumbnails, Arrays.asList(getResources().getStringArray(R.array.pe_overlay_names)), new ThumbnailAdapter.Listener() {
                public void onThumbnailSelected(int position) {
                    // Always blends onto the base source, so choosing a second overlay replaces
                    // the first instead of stacking on it. The result is only a preview until
                    // Apply.
                    Bitmap source = photoEditorView.glSurfaceView.source;
                    photoEditorView.glSurfaceView.setImageBitmap(FilterUtils.overlay(source, OVERLAY_COLORS[position], OVERLAY_MODES[position]));
                }
            });
        }
    }

    /** Works on the photo as shown; the result is previewed until Apply or Cancel. */
    public abstract class PreviewTask extends AsyncTask<Void, Void, Bitmap> {
        public Bitmap bitmap;

        public void onPreExecute() {
            // Taken on the main thread before the background work starts, so doInBackground reads
            // a fixed bitmap.
            bitmap = photoEditorView.getCurrentBitmap();
        }

        public void onPostExecute(Bitmap result) {
            clearPanels();
            slideDown(toolsLayout);
            // The shown bitmap becomes the base before the result is displayed over it, so Cancel
            // returns to the photo as it was when the task started.
            photoEditorView.setImageSource(bitmap);
            photoEditorView.glSurfaceView.setImageBitmap(result);
        }
    }

    public class PrepareBlurTask extends PreviewTask {
        public final boolean strong;

        public PrepareBlurTask(boolean strong) {
            this.strong = strong;
        }

        public Bitmap doInBackground(Void... voids) {
            // The two strengths differ only in the argument passed to BlurFilter: 12 or 4.
            return new BlurFilter(strong ? 12 : 4).apply(bitmap);
        }
    }

    public class PrepareMosaicTask extends PreviewTask {
        public Bitmap doInBackground(Void... voids) {
            return FilterUtils.mosaic(bitmap);
        }
    }

    /** Opens the insta frame with the photo and a blurred copy of it behind. */
    public class PrepareInstaTask extends PreviewTask {
        public Bitmap doInBackground(Void... voids) {
            return new BlurFilter(12).apply(bitmap);
        }

        /**
         * Replaces PreviewTask's display step entirely: neither the panels nor the base image
         * change. The dialog gets the captured photo, its blurred copy, and this activity as its
         * host.
         */
        public void onPostExecute(Bitmap blur) {
            InstaDialog dialog = new InstaDialog();
            dialog.photoBitmap = bitmap;
            dialog.blurBitmap = blur;
            dialog.host = Pe_EditImageActivity.this;
            dialog.show(getSupportFragmentManager(), "InstaDialog");
        }
    }
}
