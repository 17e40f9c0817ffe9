package unnamed;

/** A shared int that GalleryActivity reads before its selection checks. */
public class IntHolder {
    public static int value;
}
