/*
 * A mutable bean for one gallery image. countadd and setCount track the selection count apart from
 * the selected flag, which has a setter but no getter in this class.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.collagem.module;

/** One image of a gallery folder; count is how many times it is in the selection (0: not). */
public class ImageData {
    private String imagePath;
    private Boolean selected = false;
    private int count;
    private long id;
    /**
     * Starts at 0. getOrientation unboxes this value, so it must not be set to null.
     */
    private Integer orientation = 0;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void countadd() {
        count++;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(Integer orientation) {
        this.orientation = orientation;
    }
}
