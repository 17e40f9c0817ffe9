/*
 * Saves the editor's view to a file off the UI thread. onPreExecute hides each child's border and
 * close icon so they are not captured. doInBackground captures the view, compresses it with the
 * save settings and writes it to the path. onPostExecute then reports to the editing activity.
 * doInBackground returns null on success or the caught exception, and onPostExecute uses that
 * value to pick its branch.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.imageEditor.ps_EditImageActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ja.burhanrashid52.photoeditor.BitmapUtil;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveTask extends AsyncTask {
    public final BitmapSaveCallback owner;

    public SaveTask(BitmapSaveCallback photoSaverCallback) {
        this.owner = photoSaverCallback;
    }

    @SuppressLint("MissingPermission")
    @Override
    public Object doInBackground(Object[] objs) {
        File file = new File(owner.path);
        FileOutputStream outputStream = null;
        try {
            // Passing false opens the file for overwriting, so an existing file at the path is
            // replaced.
            outputStream = new FileOutputStream(file, false);
            PhotoEditor photoEditor = owner.photoEditor;
            PhotoEditorView targetView = photoEditor.photoEditorView;
            if (targetView != null) {
                Bitmap bitmap;
                if (owner.saveSettings.isTransparencyEnabled()) {
                    bitmap = BitmapUtil.INSTANCE.removeTransparency(PhotoEditor.captureView(photoEditor, targetView));
                } else {
                    bitmap = PhotoEditor.captureView(photoEditor, targetView);
                }
                // Format and quality both come from the caller's SaveSettings.
                bitmap.compress(owner.saveSettings.getCompressFormat(), owner.saveSettings.getCompressQuality(), outputStream);
            }
            outputStream.flush();
            outputStream.close();
            Log.d("PhotoEditor", "Filed Saved Successfully");
            return null;
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.d("PhotoEditor", "Failed to save File");
            // The file is closed on failure too, so a failed save leaks no handle.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            // The exception becomes onPostExecute's argument; null there means success.
            return ex;
        }
    }

    @Override
    public void onPostExecute(Object o) {
        Exception exception = (Exception) o;
        super.onPostExecute(exception);
        if (exception == null) {
            // Views are cleared only after a successful write, and only when the settings ask for
            // it.
            if (owner.saveSettings.isClearViewsEnabled()) {
                owner.photoEditor.clearAll();
            }
            // The callback must be the activity's ImageSaveListener; this cast fails for any other
            // SaveCallback.
            ps_EditImageActivity.ImageSaveListener callback = (ps_EditImageActivity.ImageSaveListener) owner.saveCallback;
            callback.activity.hideLoading();
            callback.activity.showMessage("Image Saved Successfully");
            callback.activity.imageUri = Uri.fromFile(new File(owner.path));
            // The source view is reloaded from the written file, so the editor now shows the saved
            // image.
            callback.activity.photoEditorView.getSource().setImageURI(callback.activity.imageUri);
            Intent intent = new Intent();
            // The path extra comes from the listener's file, and the position defaults to 0 when
            // the activity was started without one.
            intent.putExtra("path", callback.file.getAbsolutePath());
            intent.putExtra("position", callback.activity.getIntent().getIntExtra("position", 0));
            // The result carries the saved path and the position the activity was started with,
            // to the caller once the editor closes. Until then the saved image can be shared.
            callback.activity.setResult(Activity.RESULT_OK, intent);
        } else {
            ps_EditImageActivity.ImageSaveListener callback = (ps_EditImageActivity.ImageSaveListener) owner.saveCallback;
            callback.activity.hideLoading();
            callback.activity.showMessage("Failed to save Image");
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        PhotoEditor photoEditor = owner.photoEditor;
        for (int i = 0; i < photoEditor.photoEditorView.getChildCount(); i++) {
            View childAt = photoEditor.photoEditorView.getChildAt(i);
            FrameLayout flBorder = (FrameLayout) childAt.findViewById(R.id.frmBorder);
            if (flBorder != null) {
                // Borders and close icons are not restored here after the save.
                flBorder.setBackgroundResource(0);
            }
            ImageView imgClose = (ImageView) childAt.findViewById(R.id.imgPhotoEditorClose);
            if (imgClose != null) {
                imgClose.setVisibility(View.GONE);
            }
        }
        // The brush view's cached drawing is dropped before the capture.
        owner.photoEditor.brushDrawingView.destroyDrawingCache();
    }
}
