/*
 * Removes the entry at position from the three static selection lists, finds its image through the
 * removed entry's folder and position, lowers that image's count, then refreshes the count label
 * and both adapters.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.activity.GalleryActivity;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.collagem.module.ImageData;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.collagem.module.SelectionData;

/**
 * The delete mark of a photo in the selected strip: takes that entry out of the three parallel
 * selection lists and lowers its image's count, so the folder grid unmarks it when it was its
 * last entry.
 */
public class SelectedImageDeleteListener implements View.OnClickListener {
    private final RecyclerView.Adapter adapter;
    private final int position;

    public SelectedImageDeleteListener(RecyclerView.Adapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        GalleryActivity activity = (GalleryActivity) view.getContext();
        // All three lists lose the same index so they stay aligned; removing from only one would
        // pair ids and orientations with the wrong photos.
        SelectionData selection = GalleryActivity.selectedImages.remove(position);
        GalleryActivity.selectedIds.remove(position);
        GalleryActivity.selectedOrientations.remove(position);
        // The removed entry is still needed after removal, which is why it is taken from remove's
        // return value.
        ImageData image = GalleryActivity.folders.get(selection.folderIndex).getImageData().get(selection.position);
        image.setCount(image.getCount() - 1);
        // With three entries left, for example, the label reads (3).
        activity.deleteAllText.setText("(" + GalleryActivity.selectedImages.size() + ")");
        // Positions after the removed one shift down by one, so both the strip and the folder grid
        // are refreshed in full.
        adapter.notifyDataSetChanged();
        activity.imageAdapter.notifyDataSetChanged();
    }
}
