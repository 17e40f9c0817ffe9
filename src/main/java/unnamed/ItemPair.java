/*
 * Extends the platform Pair so that first holds a long id and second a path.
 */
package unnamed;

import android.util.Pair;

/** A photo on the arrange screen: first is its id while dragging, second its path. */
public class ItemPair extends Pair<Long, String> {
    public ItemPair(long id, String path) {
        super(id, path);
    }
}
