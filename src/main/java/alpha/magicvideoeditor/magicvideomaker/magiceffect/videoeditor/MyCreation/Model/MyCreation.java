/*
 * An immutable holder: the constructor sets all four public final fields once, and nothing in the
 * class checks or changes them afterwards.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.MyCreation.Model;

/** One saved video of the video tab: file name, path and the video's height and width. */
public class MyCreation {
    public final String name;
    public final String path;
    public final int height;
    public final int width;

    public MyCreation(String name, String path, int height, int width) {
        this.name = name;
        this.path = path;
        this.height = height;
        this.width = width;
    }
}
