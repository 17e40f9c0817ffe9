/*
 * Loads images from external MediaStore storage, newest first, keeping only JPEG, PNG and
 * "image/jpg" files, plus GIF when includeGif is set.
 */
package unnamed;

import android.content.Context;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

public class MediaImageLoader extends CursorLoader {
    public final String[] IMAGE_PROJECTION = new String[]{"_id", "_data", "bucket_id", MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "date_added", MediaStore.MediaColumns.SIZE};
    public MediaImageLoader(Context context, boolean includeGif) {
        super(context);
        setProjection(IMAGE_PROJECTION);
        setUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        setSortOrder(MediaStore.Images.Media.DATE_ADDED + " DESC");

        // Each MIME clause has one "=?" placeholder. Without GIF there are three placeholders.
        // With GIF a fourth clause is appended after the trailing space, giving four.
        String selection = LayoutUtil.newBuilder(MediaStore.MediaColumns.MIME_TYPE + "=? or "
                        + MediaStore.MediaColumns.MIME_TYPE + "=? or "
                        + MediaStore.MediaColumns.MIME_TYPE + "=? ")
                .append(includeGif ? "or " + MediaStore.MediaColumns.MIME_TYPE + "=?" : "").toString();
        setSelection(selection);

        String jpeg = "image/jpeg";
        String png = "image/png";
        String jpg = "image/jpg";
        String gif = "image/gif";
        // The arguments fill the placeholders in order and must match their count: three without
        // GIF, four with it.
        String[] selectionArgs = includeGif ? new String[]{jpeg, png, jpg, gif} : new String[]{jpeg, png, jpg};
        setSelectionArgs(selectionArgs);
    }
}
