/*
 * A single callback given the tapped view and its Photo.
 */
package unnamed;

import android.view.View;

/** Told which photo of the picker was tapped. */
public interface OnPhotoClickListener {
    void onPhotoClick(View view, Photo photo);
}
