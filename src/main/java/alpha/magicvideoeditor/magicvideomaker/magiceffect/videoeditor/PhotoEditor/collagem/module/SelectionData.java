/*
 * An immutable record. The two indices are public final, the path is read through getFilepath, and
 * nothing here checks that the indices are in range.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.collagem.module;

/** A selected image: where it sits in GalleryActivity.folders, and its file. */
public class SelectionData {
    public final int folderIndex;
    public final int position;
    private final String filepath;

    public SelectionData(int folderIndex, int position, String filepath) {
        this.folderIndex = folderIndex;
        this.position = position;
        this.filepath = filepath;
    }

    public String getFilepath() {
        return filepath;
    }
}
