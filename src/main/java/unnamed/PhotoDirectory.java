/*
 * A mutable list of photos that one picker folder holds, empty until filled.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A folder of photos shown by the picker. */
public class PhotoDirectory {
    public final List<Photo> photos = new ArrayList<>();
}
