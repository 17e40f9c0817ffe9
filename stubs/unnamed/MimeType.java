/*
 * Stand-in for the Matisse image picker (com.zhihu.matisse), which is not served here. See
 * com.zhihu.matisse.ui.MatisseActivity.
 */
package unnamed;

/** The image types the picker may offer. */
public enum MimeType {
    /**
     * Unlike Matisse's MimeType, it lists no video types.
     */
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), BMP("image/bmp"), WEBP("image/webp");

    public final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }
}
