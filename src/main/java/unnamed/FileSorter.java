/*
 * A static comparator holder; the private constructor rules out instances.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

/** Orders files by their last-modified time. */
public final class FileSorter {
    public static final Comparator<File> NEWEST_FIRST = new Comparator<File>() {
        @Override
        public int compare(File file1, File file2) {
            // The arguments are swapped, so later times come first; Long.compare avoids the
            // overflow of subtracting.
            return Long.compare(file2.lastModified(), file1.lastModified());
        }
    };

    private FileSorter() {
    }
}
