package unnamed;

import android.content.Context;
import android.provider.MediaStore;

public class MediaImageLoader extends CursorQueryLoader {
    public final String[] IMAGE_PROJECTION = new String[]{"", "_data", "bucket_id", MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "date_added", MediaStore.MediaColumns.SIZE};
    public MediaImageLoader(Context context, boolean includeGif) {
        super(context);
        super.projection = IMAGE_PROJECTION;
        super.uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        super.sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC";

        String selection = LayoutUtil.newBuilder(MediaStore.MediaColumns.MIME_TYPE + "=? or "
                        + MediaStore.MediaColumns.MIME_TYPE + "=? or "
                        + MediaStore.MediaColumns.MIME_TYPE + "=? ")
                .append(includeGif ? "or " + MediaStore.MediaColumns.MIME_TYPE + "=?" : "").toString();
        super.selection = selection;

        String arg1 = "image/jpeg";
        String arg2 = "image/png";
        String arg3 = "image/jpg";
        String arg4 = "image/gif";
        String[] selectionArgs = includeGif ? new String[]{arg1, arg2, arg3, arg4} : new String[]{arg1, arg2, arg3};
        super.selectionArgs = selectionArgs;
    }
}
