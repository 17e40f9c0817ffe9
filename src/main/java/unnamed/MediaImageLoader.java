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

        String selection = LayoutUtil.newBuilder(MediaStore.MediaColumns.MIME_TYPE + "=? or "
                        + MediaStore.MediaColumns.MIME_TYPE + "=? or "
                        + MediaStore.MediaColumns.MIME_TYPE + "=? ")
                .append(includeGif ? "or " + MediaStore.MediaColumns.MIME_TYPE + "=?" : "").toString();
        setSelection(selection);

        String arg1 = "image/jpeg";
        String arg2 = "image/png";
        String arg3 = "image/jpg";
        String arg4 = "image/gif";
        String[] selectionArgs = includeGif ? new String[]{arg1, arg2, arg3, arg4} : new String[]{arg1, arg2, arg3};
        setSelectionArgs(selectionArgs);
    }
}
