/*
 * Forwards a click on a photo cell to the adapter's itemClickListener together with the cell's
 * photo.
 */
package unnamed;

import android.view.View;

/** A tap on a photo cell: hands the photo to the adapter's listener. */
public class PhotoClickListener implements View.OnClickListener {
    public final PhotoPickerAdapter adapter;
    public final Photo photo;

    public PhotoClickListener(PhotoPickerAdapter adapter, PhotoPickerAdapter.PhotoViewHolder holder, Photo photo) {
        this.adapter = adapter;
        this.photo = photo;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so one set or cleared after binding still applies;
        // with none set the tap is ignored.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onPhotoClick(view, photo);
        }
    }
}
