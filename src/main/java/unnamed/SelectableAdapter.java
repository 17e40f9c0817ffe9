/*
 * Base for picker adapters: holds the folders, the selected paths and which folder is current, and
 * getCurrentPhotos returns the current folder's live photo list.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The picker's folders, the one shown, and the selected paths. */
public abstract class SelectableAdapter extends RecyclerView.Adapter {
    public List<PhotoDirectory> photoDirectories = new ArrayList<>();
    public List<String> selectedPaths = new ArrayList<>();
    public int currentDirectoryIndex = 0;

    public List<Photo> getCurrentPhotos() {
        // Throws when currentDirectoryIndex is out of range, such as while photoDirectories is
        // still empty.
        return photoDirectories.get(currentDirectoryIndex).photos;
    }
}
