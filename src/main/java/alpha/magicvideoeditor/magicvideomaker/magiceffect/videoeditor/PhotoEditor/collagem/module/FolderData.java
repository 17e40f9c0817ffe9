/*
 * A plain bean. The image list starts empty, and getImageData returns the stored list itself, so a
 * caller that adds to it changes this folder's contents.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.collagem.module;

import java.util.ArrayList;

/** One folder of the gallery: its absolute path and its images, newest first. */
public class FolderData {
    private String folderName;
    private ArrayList<ImageData> imageData = new ArrayList<>();

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public ArrayList<ImageData> getImageData() {
        return imageData;
    }

    public void setImageData(ArrayList<ImageData> imageData) {
        this.imageData = imageData;
    }
}
