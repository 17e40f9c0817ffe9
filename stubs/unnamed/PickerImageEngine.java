/*
 * Stand-in for the Matisse image picker (com.zhihu.matisse), which is not served here. See
 * com.zhihu.matisse.ui.MatisseActivity.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads the picker's thumbnails with Glide. */
public class PickerImageEngine {
    public void loadThumbnail(Context context, int size, ImageView imageView, Uri uri) {
        Glide.with(context).load(uri).override(size, size).centerCrop().into(imageView);
    }
}
