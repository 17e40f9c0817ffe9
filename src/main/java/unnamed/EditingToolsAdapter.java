/*
 * Shows a row of editing tools in a RecyclerView and reacts when one is tapped. The constructor
 * fills the tool list once, choosing eleven tools when the listener is the image-editing activity
 * and four otherwise. A tap looks up the tapped row's tool and always reports it to the listener.
 * When the listener is the editing activity, the tap also drives that activity directly: it
 * records the current tool, swaps panels, starts background preparation tasks or opens dialogs,
 * and finally clears sticker handling.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.picedit.activities.Pe_EditImageActivity;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.picedit.features.PeColorSplashDialog;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.picedit.features.crop.PeCropDialogFragment;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class EditingToolsAdapter extends RecyclerView.Adapter {

    /**
     * List order is display order, and adapter positions index straight into this list.
     */
    public List<ToolItem> tools = new ArrayList<>();
    /**
     * When this is the editing activity, the click handler also casts it and drives the activity's
     * fields and panels.
     */
    public ToolSelectedListener listener;

    public interface ToolSelectedListener {
        void onToolSelected(ToolType toolType);
    }

    /**
     * The click listener is attached once per holder, in its constructor, and reads the row
     * position only at click time. A recycled holder therefore reports the item it is showing now.
     */
    public class ToolViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout wrapper;
        public ImageView icon;
        public TextView label;


        public ToolViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.imgToolIcon);
            label = view.findViewById(R.id.txtTool);
            wrapper = view.findViewById(R.id.wrapTool);
            wrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToolType toolType = EditingToolsAdapter.this.tools.get(getLayoutPosition()).tool;
                    // Every listener type gets this callback, before any activity-specific
                    // handling.
                    EditingToolsAdapter.this.listener.onToolSelected(toolType);
                    // Listeners other than the editing activity get only the callback above.
                    if (!(EditingToolsAdapter.this.listener instanceof Pe_EditImageActivity)) return;
                    Pe_EditImageActivity activity = (Pe_EditImageActivity) EditingToolsAdapter.this.listener;
                    // The tool is recorded before the switch, so the panel code that runs next
                    // sees it.
                    activity.currentTool = toolType;
                    // Of the tools this adapter lists for the activity, STICKER and TEXT have no
                    // case here. For them, only the listener callback and the sticker reset below
                    // run.
                    switch (toolType) {
                        // Brush mode hides the tool row and header, shows the brush panel and
                        // re-anchors the editor so the canvas ends above that panel.
                        case BRUSH:
                            activity.enterBrushMode();
                            activity.photoEditor.setBrushDrawingMode(true);
                            activity.slideDown(activity.toolsLayout);
                            activity.slideUp(activity.brushLayout);
                            activity.headerView.setVisibility(View.GONE);
                            activity.toggleBrushControls(true);
                            ConstraintSet constraintSet = new ConstraintSet();
                            // The set starts from the root's current constraints, so only the four
                            // editor connections below change.
                            constraintSet.clone(activity.rootLayout);
                            if (!DisplayUtils.shouldSkipTopMargin(activity.getApplicationContext())) {
                                // The 50 dp top margin is converted to pixels for this device.
                                // When shouldSkipTopMargin is true, the margin is 0 instead.
                                constraintSet.connect(activity.editorContainer.getId(), ConstraintSet.TOP, activity.rootLayout.getId(), ConstraintSet.TOP, DisplayUtils.dpToPx(activity.getApplicationContext(), 50));
                            }
                            else {
                                constraintSet.connect(activity.editorContainer.getId(), ConstraintSet.TOP, activity.rootLayout.getId(), ConstraintSet.TOP, 0);
                            }
                            constraintSet.connect(activity.editorContainer.getId(), ConstraintSet.LEFT, activity.rootLayout.getId(), ConstraintSet.LEFT, 0);
                            // The editor's bottom is tied to the brush panel's top rather than the
                            // root, so the panel never covers the canvas.
                            constraintSet.connect(activity.editorContainer.getId(), ConstraintSet.BOTTOM, activity.brushLayout.getId(), ConstraintSet.TOP, 0);
                            constraintSet.connect(activity.editorContainer.getId(), ConstraintSet.RIGHT, activity.rootLayout.getId(), ConstraintSet.RIGHT, 0);
                            // Applying the set once, after all four connections, changes the
                            // layout in a single step.
                            constraintSet.applyTo(activity.rootLayout);
                            // Drawing is enabled only after the new layout is applied.
                            activity.photoEditor.brushDrawingView.enableDrawing(true);
                            activity.updateBrushPanel();
                            break;
                        case EFFECT:
                            activity.clearPanels();
                            // Clearing the flag and then calling invalidate() makes the view
                            // redraw with drawing turned off.
                            activity.photoEditorView.drawingEnabled = false;
                            activity.photoEditorView.invalidate();
                            activity.prepareEffectMode();
                            activity.slideDown(activity.toolsLayout);
                            activity.slideUp(activity.effectLayout);
                            activity.effectControls.setVisibility(View.VISIBLE);
                            break;
                        case FILTER:
                            // The filter panel's preparation runs in an inner task of the activity
                            // started with execute(). Its result is handled outside this method.
                            activity.clearPanels();
                            activity.new PrepareFilterTask().execute();
                            break;
                        case CROP:
                            // Crop works on the bitmap shown at this moment. The activity receives
                            // the result as the dialog's callback. There is no clearPanels call
                            // and no slide here.
                            Bitmap bitmap = activity.photoEditorView.getCurrentBitmap();
                            PeCropDialogFragment cropDialog = new PeCropDialogFragment();
                            cropDialog.sourceBitmap = bitmap;
                            cropDialog.callback = activity;
                            // The tag lets the fragment manager find this dialog again later.
                            cropDialog.show(activity.getSupportFragmentManager(), "CropDialogFragment");
                            break;
                        case DETAIL:
                            // Detail mode hides the save button, turns drawing off and slides the
                            // detail panel in.
                            activity.findViewById(R.id.save).setVisibility(View.GONE);
                            activity.photoEditorView.drawingEnabled = false;
                            activity.photoEditorView.invalidate();
                            activity.slideDown(activity.toolsLayout);
                            activity.slideUp(activity.detailLayout);
                            break;
                        case ADJUST:
                            activity.clearPanels();
                            activity.adjustLayout.setVisibility(View.VISIBLE);
                            // A new AdjustAdapter is built on every tap, so adjust items start
                            // from whatever values that constructor gives them.
                            activity.adjustAdapter = new AdjustAdapter(activity.getApplicationContext(), activity);
                            activity.adjustRecyclerView.setAdapter(activity.adjustAdapter);
                            AdjustAdapter adjustAdapter = activity.adjustAdapter;
                            AdjustListener adjustListener = adjustAdapter.listener;
                            AdjustAdapter.AdjustItem firstItem = adjustAdapter.adjustItems.get(0);
                            // Assumes the adjust adapter's listener is the editing activity; the
                            // cast throws ClassCastException otherwise.
                            SeekBar seekBar = ((Pe_EditImageActivity) adjustListener).adjustSeekBar;
                            // The first item's seek position is a fraction of the bar's maximum.
                            // For example, 0.555 with a maximum of 100 gives 55.5, truncated to
                            // progress 55.
                            seekBar.setProgress((int) (firstItem.seekPosition * seekBar.getMax()));
                            PhotoEditorHelper editor = activity.photoEditor;
                            // MessageFormat fills slots {0} to {3} of the pattern with the first
                            // four items' values, so the list needs at least four items. The first
                            // three become strings first. The fourth is passed as an object, so
                            // MessageFormat formats it itself.
                            String filterString = MessageFormat.format(adjustAdapter.filterConfigPattern, "" + adjustAdapter.adjustItems.get(0).value, "" + adjustAdapter.adjustItems.get(1).value, "" + adjustAdapter.adjustItems.get(2).value, adjustAdapter.adjustItems.get(3).value);
                            // The combined filter string is applied at once, so the preview
                            // matches the starting slider values.
                            editor.filterView.setFilterWithConfig(filterString);
                            activity.slideUp(activity.adjustContainer);
                            activity.slideDown(activity.toolsLayout);
                            break;
                        case OVERLAY:
                            activity.clearPanels();
                            // Overlay, like filter, clears open panels before its task starts. The
                            // INSTA, BLUR, BLUR_LIGHT and MOSAIC cases below skip clearPanels.
                            activity.new PrepareOverlayTask().execute();
                            break;
                        case INSTA:
                            activity.new PrepareInstaTask().execute();
                            break;
                        case BLUR:
                            // The boolean is the only difference between BLUR (true) and
                            // BLUR_LIGHT (false).
                            activity.new PrepareBlurTask(true).execute();
                            break;
                        case BLUR_LIGHT:
                            activity.new PrepareBlurTask(false).execute();
                            break;
                        case MOSAIC:
                            activity.new PrepareMosaicTask().execute();
                            break;
                        case SPLASH:
                            // Splash opens its dialog on the current bitmap like crop does, but
                            // sets no callback on it.
                            Bitmap splashBitmap = activity.photoEditorView.getCurrentBitmap();
                            PeColorSplashDialog colorSplashDialog = new PeColorSplashDialog();
                            colorSplashDialog.sourceBitmap = splashBitmap;
                            colorSplashDialog.show(activity.getSupportFragmentManager(), "ColorSplashDialog");
                            break;
                    }
                    // Runs after every case, including tools with no case, so no sticker stays
                    // selected once a tool is chosen.
                    activity.photoEditorView.setHandlingSticker(null);
                }
            });
        }
    }

    /**
     * The listener's type alone decides which tool list is built. The list is not rebuilt anywhere
     * in this class.
     */
    public EditingToolsAdapter(ToolSelectedListener listener) {
        this.listener = listener;
        if (!(listener instanceof Pe_EditImageActivity)) {
            // The image editor's own tools, each named for the panel it opens.
            tools.add(new ToolItem("Brush", R.drawable.ic_paint_two, ToolType.BRUSH));
            tools.add(new ToolItem("Emoji", R.drawable.ic_emoji, ToolType.EMOJI));
            tools.add(new ToolItem("Sticker", R.drawable.ic_sticker_two, ToolType.STICKER));
            tools.add(new ToolItem("Filter", R.drawable.ic_filter_two, ToolType.FILTER));
            return;
        }
        // The editing activity's eleven tools, in display order.
        this.tools.add(new ToolItem("Crop", R.drawable.ic_crop_two, ToolType.CROP));
        this.tools.add(new ToolItem("Adjust", R.drawable.ic_adjust_two, ToolType.ADJUST));
        this.tools.add(new ToolItem("Filter", R.drawable.ic_filter_two, ToolType.FILTER));
        this.tools.add(new ToolItem("Overlay", R.drawable.ic_overlay_two, ToolType.OVERLAY));
        this.tools.add(new ToolItem("Sticker", R.drawable.ic_sticker_two, ToolType.STICKER));
        this.tools.add(new ToolItem("Text", R.drawable.ic_text_two, ToolType.TEXT));
        this.tools.add(new ToolItem("", R.drawable.ic_insta_two, ToolType.INSTA));
        this.tools.add(new ToolItem("Blur", R.drawable.ic_blur_two, ToolType.BLUR));
        this.tools.add(new ToolItem("Splash", R.drawable.ic_splash_two, ToolType.SPLASH));
        this.tools.add(new ToolItem("Brush", R.drawable.ic_paint_two, ToolType.BRUSH));
        tools.add(new ToolItem("Mosaic", R.drawable.mosaic, ToolType.MOSAIC));
    }

    @Override
    public int getItemCount() {
        // The row count follows the tool list, which this class fills only in the constructor.
        return this.tools.size();
    }

    /**
     * One row's data: the label text, the drawable resource for its icon, and the tool type
     * reported when the row is tapped.
     */
    public class ToolItem {
        public String label;
        public int iconResId;
        public ToolType tool;

        public ToolItem(String name, int resId, ToolType toolType) {
            this.label = name;
            this.iconResId = resId;
            this.tool = toolType;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each row is inflated from pe_row_editing_tools. The holder's constructor then finds its
        // views and attaches the click handler.
        return new ToolViewHolder(LayoutUtil.inflate(viewGroup, R.layout.pe_row_editing_tools, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ToolViewHolder.
        ToolViewHolder toolViewHolder = (ToolViewHolder) holder;
        ToolItem item = tools.get(position);
        toolViewHolder.label.setText(item.label);
        toolViewHolder.icon.setImageResource(item.iconResId);
    }
}
