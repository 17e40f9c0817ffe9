/*
 * Manages what is drawn over a PhotoEditorView: text, image and emoji views built by
 * createViewFor, the brush view, and a library editor on the same view that runs the filters.
 * Views placed by addViewToLayout, or reported by the brush view through onViewAdd, are recorded
 * in addedViews, and a close button moves its view to redoViews. createViewState gives touch
 * listeners that all share one viewState. saveImage hands a BitmapSaveCallback either to the
 * library, when a filter view is showing, or straight to the source bitmap, and that callback runs
 * the SaveTask.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.imageEditor.ps_EditImageActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ja.burhanrashid52.photoeditor.BrushViewChangeListener;
import ja.burhanrashid52.photoeditor.DrawingView;
import ja.burhanrashid52.photoeditor.FilterImageView;
import ja.burhanrashid52.photoeditor.ImageFilterView;
import ja.burhanrashid52.photoeditor.MultiTouchListener;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.PhotoEditorViewState;
import ja.burhanrashid52.photoeditor.SaveSettings;
import ja.burhanrashid52.photoeditor.ViewType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PhotoEditor implements BrushViewChangeListener {
    public final LayoutInflater layoutInflater;
    /**
     * Views on the editor in the order they were added; the brush view is appended on each
     * onViewAdd, so it can appear more than once.
     */
    public List<View> addedViews;
    /**
     * Views removed through their close button, newest last.
     */
    public List<View> redoViews;
    public boolean clipSourceImage;
    public PhotoEditorView photoEditorView;
    public ImageView sourceImageView;
    public Context context;
    public DrawingView brushDrawingView;
    public ViewChangeListener listener;
    /** Shared by the added views' touch listeners: the library moves only its selected view. */
    public final PhotoEditorViewState viewState = new PhotoEditorViewState();
    /** The library's own editor on the same view: it runs the GL filters and renders them for saving. */
    public final ja.burhanrashid52.photoeditor.PhotoEditor libraryEditor;

    /**
     * The builder must supply a brush view, because this registers itself on it below, and a
     * context whose inflater service casts to LayoutInflater.
     */
    public PhotoEditor(Builder builder) {
        this.context = builder.context;
        this.photoEditorView = builder.photoEditorView;
        this.sourceImageView = builder.sourceImageView;
        this.brushDrawingView = builder.brushDrawingView;
        this.clipSourceImage = builder.clipSourceImage;
        this.layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The library editor is built over the same view with the same clipping setting.
        this.libraryEditor = new ja.burhanrashid52.photoeditor.PhotoEditor.Builder(this.context, this.photoEditorView)
                .setClipSourceImage(this.clipSourceImage).build();
        this.brushDrawingView.setBrushViewChangeListener(this);
        this.addedViews = new ArrayList<>();
        this.redoViews = new ArrayList<>();
    }

    public static Bitmap captureView(PhotoEditor photoEditor, View view) {
        Objects.requireNonNull(photoEditor);
        // The bitmap has the view's current size; a view not yet laid out has width or height 0,
        // which createBitmap rejects.
        Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(createBitmap));
        return createBitmap;
    }

    public final void addViewToLayout(final View view, ViewType viewType) {
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each added view starts centred at its wrapped size.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        this.photoEditorView.addView(view, layoutParams);
        this.addedViews.add(view);
        // As in the library, a view just added is the selected one.
        this.viewState.setCurrentSelectedView(view);
        if (this.listener != null) {
            this.addedViews.size();
            // the listener is expected to be the editing activity
            ps_EditImageActivity activity = (ps_EditImageActivity) this.listener;
        }
    }

    public void clearAll() {
        for (int i = 0; i < this.addedViews.size(); i++) {
            this.photoEditorView.removeView(this.addedViews.get(i));
        }
        // The loop above removed the brush view if it was recorded; it is put back so it stays on
        // the editor, though it is no longer listed in addedViews.
        if (this.addedViews.contains(this.brushDrawingView)) {
            this.photoEditorView.addView(this.brushDrawingView);
        }
        this.addedViews.clear();
        this.redoViews.clear();
        DrawingView drawingView = this.brushDrawingView;
        // Empties the brush view's stroke stacks and redraws it.
        if (drawingView != null) {
            drawingView.clearAll();
        }
    }

    public final View createViewFor(ViewType viewType) {
        View view = null;
        // Only TEXT, IMAGE and EMOJI create a view; BRUSH_DRAWING returns null.
        switch (viewType) {
            case TEXT:
                view = this.layoutInflater.inflate(R.layout.view_photo_editor_text, null);
                break;
            case IMAGE:
                view = this.layoutInflater.inflate(R.layout.view_photo_editor_image, null);
                break;
            case EMOJI:
                // Emoji reuse the text layout, centred and drawn in a software layer.
                view = this.layoutInflater.inflate(R.layout.view_photo_editor_text, null);
                TextView textView = view.findViewById(R.id.tvPhotoEditorText);
                if (textView != null) {
                    textView.setGravity(Gravity.CENTER);
                    textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
                break;
        }
        if (view != null) {
            view.setTag(viewType);
            final View finalView = view;
            // Only layouts that contain imgPhotoEditorClose get the close action.
            ImageView imageView = (ImageView) view.findViewById(R.id.imgPhotoEditorClose);
            if (imageView != null) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PhotoEditor editor = PhotoEditor.this;
                        // The contains check makes a second click do nothing, since the first
                        // click moved the view out of addedViews.
                        if (editor.addedViews.size() > 0 && editor.addedViews.contains(finalView)) {
                            editor.photoEditorView.removeView(finalView);
                            editor.addedViews.remove(finalView);
                            editor.redoViews.add(finalView);
                            if (editor.listener != null) {
                                editor.addedViews.size();
                                // the listener is expected to be the editing activity
                                ps_EditImageActivity activity = (ps_EditImageActivity) editor.listener;
                            }
                        }
                    }
                });
            }
        }
        return view;
    }

    public final MultiTouchListener createViewState() {
        // Each call returns a new listener, and all of them share viewState with this editor.
        return new MultiTouchListener(null, this.photoEditorView, this.sourceImageView, this.clipSourceImage, null, this.viewState);
    }

    @Override
    public void onViewAdd(DrawingView drawingView) {
        // A new stroke discards the newest redo entry: redoViews [A, B] becomes [A].
        if (this.redoViews.size() > 0) {
            this.redoViews.remove(this.redoViews.size() - 1);
        }
        this.addedViews.add(drawingView);
        if (this.listener != null) {
            this.addedViews.size();
            // the listener is expected to be the editing activity
            ps_EditImageActivity activity = (ps_EditImageActivity) this.listener;
        }
    }

    /** Undo and redo of strokes are done by the editing activity on the brush view's stacks. */
    @Override
    public void onViewRemoved(DrawingView drawingView) {
    }

    @Override
    public void onStartDrawing() {
    }

    @Override
    public void onStopDrawing() {
    }

    public interface SaveCallback {
    }

    public static class Builder {
        public ImageView sourceImageView;
        public Context context;
        public PhotoEditorView photoEditorView;
        public DrawingView brushDrawingView;
        public boolean clipSourceImage = true;

        /**
         * clipSourceImage stays true unless it is set on the builder before PhotoEditor is
         * constructed.
         */
        public Builder(Context context, PhotoEditorView editorView) {
            this.context = context;
            this.photoEditorView = editorView;
            this.sourceImageView = editorView.getSource();
            this.brushDrawingView = new ja.burhanrashid52.photoeditor.PhotoEditor.Builder(context, editorView).drawingView;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void saveImage(String imagePath, SaveSettings saveSettings, SaveCallback saveCallback) {
        Log.d("PhotoEditor", "Image Path: " + imagePath);
        PhotoEditorView editorView = this.photoEditorView;
        BitmapSaveCallback bitmapCallback = new BitmapSaveCallback(this, imagePath, saveSettings, saveCallback);
        // When the filter view is visible, saving waits for the library to render the filter into
        // the source view and continues through the callback; otherwise it starts at once.
        View filterView = null;
        // If several children are ImageFilterViews, the last one found is used.
        for (int i = 0; i < editorView.getChildCount(); i++) {
            if (editorView.getChildAt(i) instanceof ImageFilterView) {
                filterView = editorView.getChildAt(i);
            }
        }
        if (filterView != null && filterView.getVisibility() == View.VISIBLE) {
            // a visible filter view renders the filtered bitmap into the source view first
            this.libraryEditor.saveAsBitmap(new SaveSettings.Builder().setClearViewsEnabled(false).build(), bitmapCallback);
        } else {
            // The source view is cast to FilterImageView to read its bitmap.
            bitmapCallback.onBitmapReady(((FilterImageView) editorView.getSource()).getBitmap());
        }
    }
}
