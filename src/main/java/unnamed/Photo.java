package unnamed;

/** One image of the device's MediaStore. */
public class Photo {
    public final long id;
    public final String path;

    public Photo(long id, String path) {
        this.id = id;
        this.path = path;
    }
}
