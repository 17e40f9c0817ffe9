/*
 * An immutable holder of one photo's file path, fixed at construction.
 */
package unnamed;

/** One image of the device's MediaStore. */
public class Photo {
    public final String path;

    public Photo(String path) {
        this.path = path;
    }
}
