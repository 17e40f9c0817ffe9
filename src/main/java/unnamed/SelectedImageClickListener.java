/*
 * On a tap, looks up the selection at position, gives the gallery grid a new adapter for that
 * selection's folder, scrolls to the image and sets the header to the folder's last path segment.
 * The selection lists, folders and header are static on GalleryActivity.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.activity.GalleryActivity;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.collagem.module.SelectionData;

/** A photo in the selected strip: opens the folder it came from, scrolled to it. */
public class SelectedImageClickListener implements View.OnClickListener {
    private final int position;

    public SelectedImageClickListener(RecyclerView.Adapter adapter, int position) {
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The view's context must be the GalleryActivity, or the cast fails.
        GalleryActivity activity = (GalleryActivity) view.getContext();
        SelectionData selection = GalleryActivity.selectedImages.get(position);
        // A new inner adapter is built on every tap, bound to the selection's folder index.
        activity.imageAdapter = activity.new FolderImageAdapter(selection.folderIndex);
        activity.imageGrid.setAdapter(activity.imageAdapter);
        activity.imageGrid.setSelection(selection.position);
        // File.getName keeps only the last segment, so a folder /a/b/Camera shows as Camera.
        GalleryActivity.headerText.setText(new File(GalleryActivity.folders.get(selection.folderIndex).getFolderName()).getName());
    }
}
