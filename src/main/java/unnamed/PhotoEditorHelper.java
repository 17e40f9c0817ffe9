/*
 * Caches the brush and filter views of a FilterImageView at construction and switches brush
 * drawing on or off.
 */
package unnamed;

/** The Pe editor's handle on its photo view's brush and filter engine. */
public class PhotoEditorHelper {
    public final FilterImageView photoEditorView;
    public final ja.burhanrashid52.photoeditor.DrawingView brushDrawingView;
    public final FilterSurfaceView filterView;

    public PhotoEditorHelper(FilterImageView photoEditorView) {
        this.photoEditorView = photoEditorView;
        this.brushDrawingView = photoEditorView.brushDrawingView;
        this.filterView = photoEditorView.glSurfaceView;
    }

    /**
     * Sets the view's flag and the drawing view together, so the two never disagree about whether
     * drawing is on.
     */
    public void setBrushDrawingMode(boolean enabled) {
        photoEditorView.drawingEnabled = enabled;
        brushDrawingView.enableDrawing(enabled);
    }
}
