/*
 * Carries the arguments of one save from PhotoEditor.saveImage; once a bitmap is ready it starts a
 * SaveTask, which captures the editor view and writes it to path.
 */
package unnamed;

import android.graphics.Bitmap;

import ja.burhanrashid52.photoeditor.OnSaveBitmap;
import ja.burhanrashid52.photoeditor.SaveSettings;

public class BitmapSaveCallback implements OnSaveBitmap {
    public final SaveSettings saveSettings;
    public final String path;
    public final PhotoEditor photoEditor;
    public final PhotoEditor.SaveCallback saveCallback;

    public BitmapSaveCallback(PhotoEditor photoEditor, String path, SaveSettings saveSettings, PhotoEditor.SaveCallback saveCallback) {
        this.photoEditor = photoEditor;
        this.path = path;
        this.saveSettings = saveSettings;
        this.saveCallback = saveCallback;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        new SaveTask(this).execute();
    }
}
