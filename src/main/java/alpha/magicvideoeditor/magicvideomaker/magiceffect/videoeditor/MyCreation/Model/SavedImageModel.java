/*
 * A mutable bean filled through setters. The filename and uri fields can be set but have no getter
 * in this class, so only name and path can be read back from an instance.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.MyCreation.Model;

import android.net.Uri;

/** One saved image of the frames tab. */
public class SavedImageModel {
    private String name;
    private String filename;
    private Uri uri;
    private String path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
