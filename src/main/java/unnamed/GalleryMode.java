/*
 * One static int shared by all screens, starting at 0.
 */
package unnamed;

/** The mode the collage gallery opens in. */
public final class GalleryMode {
    public static int mode = 0;

    private GalleryMode() {
    }
}
