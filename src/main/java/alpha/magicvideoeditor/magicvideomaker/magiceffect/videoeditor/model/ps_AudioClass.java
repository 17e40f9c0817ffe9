/*
 * A plain value holder, filled once by its constructor and read through public fields.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.model;

import android.net.Uri;

/** A track of the device's music library. */
public class ps_AudioClass {
    public String audioName;
    public String audioPath;
    /** In milliseconds. */
    public int duration;
    public String album;

    public ps_AudioClass(String audioName, String audioPath, int duration, Uri albumArt, String album) {
        this.audioName = audioName;
        this.audioPath = audioPath;
        this.duration = duration;
        this.album = album;
    }
}
