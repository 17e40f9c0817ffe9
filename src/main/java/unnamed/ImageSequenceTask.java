/*
 * Writes a sequence of numbered 720x720 JPEG frames into AppPaths.framesDir on a background thread
 * and reports them to the editor activity that the listener is cast to. In VIDEO mode each
 * neighbouring pair of photos yields Transitions.frameCount frames, in which the effect's mask
 * erases more or less of the first photo over the second. In IMAGE mode the first photo alone is
 * written 300 times. onPreExecute announces the frame total, doInBackground reports each frame,
 * and onPostExecute may start playback. Clearing running from another thread stops work between
 * frames.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity.ps_EditorActivity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ImageSequenceTask extends AsyncTask<Void, Integer, Void> {
    public ImageSequenceTask(
            ArrayList<String> paths,
            Transitions.Effect effect,
            int mode,
            ImageSequenceTask.ProgressListener listener,
            Context context) {
        this.paths = paths;
        this.listener = listener;
        this.effect = effect;
        this.mode = mode;
        this.running = true;
    }

    public interface ProgressListener {
    }

    public ArrayList<String> paths;
    public ImageSequenceTask.ProgressListener listener;
    /**
     * Volatile so a clear from the UI thread is seen by the loop checks on the worker thread.
     */
    public volatile boolean running = true;
    public int mode;
    public Transitions.Effect effect;

    /**
     * Any mode other than these two writes no frames and announces no total.
     */
    public static final int IMAGE = 1;
    public static final int VIDEO = 0;

    /**
     * ARGB_8888 keeps the alpha channel that the DST_OUT mask works on. A file that can't be opened
     * or decoded gives a black 720x720 bitmap, so its frames are black and the count stays whole.
     */
    public final Bitmap decodeBitmap(String path) {
        File f = new File(path);
        try (FileInputStream in = new FileInputStream(f)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap != null) {
                return bitmap;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bitmap black = Bitmap.createBitmap(720, 720, Bitmap.Config.ARGB_8888);
        black.eraseColor(Color.BLACK);
        return black;
    }

    @Override
    public Void doInBackground(Void... voids) {

        //Create transition frames
        if (mode == VIDEO) {
            int count = 0;
            int transitionFrames = Transitions.frameCount;

            // One set of frames per neighbouring pair: 4 paths with a frameCount of 30 give 3
            // pairs and 90 frames, while a single path gives 0 and the loop below does not run.
            int totalFrames = transitionFrames * (paths.size() - 1);

            for (int i = 0; i < paths.size() - 1; i++) {

                // Checked per pair and again per frame, so a stop takes effect after at most the
                // current frame.
                if (!running) {
                    Log.i("CreateImageAsync", "createImages: while broken called");
                    break;
                }

                File framesDir = new File(AppPaths.framesDir);

                Bitmap bitmap1 = decodeBitmap(paths.get(i));
                Bitmap bitmap2 = decodeBitmap(paths.get(i + 1));
                Log.e("EFFECTNUMBER", effect.name);

                // Centre-cropped to 720x720 like the IMAGE mode, so the photos keep their shape.
                Bitmap baseFrame1 = ThumbnailUtils.extractThumbnail(bitmap1, 720, 720);
                Bitmap baseFrame2 = ThumbnailUtils.extractThumbnail(bitmap2, 720, 720);

                for (int j = 0; j < Transitions.frameCount; j++) {

                    if (!running) {
                        Log.i("CreateImageAsync", "createImages: break called");
                        break;
                    }

                    // Sources are 720x720, so each cropped photo fills the frame.
                    Bitmap baseFrame1copy = Bitmap.createBitmap(720, 720, Bitmap.Config.ARGB_8888);
                    Paint xferPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                    // DST_OUT keeps the first photo only where the mask for step j is transparent;
                    // the parts it erases become transparent and show the second photo once it is
                    // drawn beneath.
                    Canvas canvas1 = new Canvas(baseFrame1copy);
                    canvas1.drawBitmap(baseFrame1, 0, 0, null);
                    canvas1.drawBitmap(effect.createMask(720, 720, j), 0, 0, xferPaint);

                    Bitmap finalBitmap = Bitmap.createBitmap(720, 720, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(finalBitmap);
                    // Drawing the second photo first and the masked copy on top gives the blended
                    // frame.
                    canvas.drawBitmap(baseFrame2, 0, 0, null);
                    canvas.drawBitmap(baseFrame1copy, 0, 0, new Paint());

                    // Maps the frame's own 720x720 bounds onto 720x720, so both scale values read
                    // from indices 0 and 4 are 1 and the scaled bitmap keeps its size.
                    Matrix xForm = new Matrix();
                    float sx = finalBitmap.getWidth();
                    float sy = finalBitmap.getHeight();
                    xForm.setRectToRect(new RectF(0, 0, sx, sy),
                            new RectF(0, 0, 720, 720),
                            Matrix.ScaleToFit.FILL);
                    float[] values = new float[9];
                    xForm.getValues(values);

                    finalBitmap = Bitmap.createScaledBitmap(finalBitmap, (int) (finalBitmap.getWidth() * values[0]), (int) (finalBitmap.getHeight() * values[4]), true);

                    // count runs on across pairs, so names are unique for the whole run: the first
                    // frame is img00000.jpg and the 13th is img00012.jpg.
                    File file = new File(framesDir, String.format("img%05d.jpg", count++));
                    // Progress is reported whether or not the write succeeded, as count / totalFrames *
                    // 100, for example frame 15 of 60 gives 25.0.
                    try {
                        // An existing frame of the same name from an earlier run is removed before
                        // writing.
                        if (file.exists()) {
                            if (file.delete()) {
                                Log.d("CreateImageAsync", "createImages: filed deleted");
                            }
                        }
                        FileOutputStream out = new FileOutputStream(file);
                        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    ((ps_EditorActivity) listener).onBufferProgress(
                            (float) count / totalFrames * 100,
                            count,
                            file.getAbsolutePath()
                    );
                    if (count == Transitions.frameCount) {
                        break;
                    }
                }
            }
            try {
                // Always throws; the exception is only logged
                throw null;
            } catch (Exception e) {
                Log.d("CreateImageAsync", "createImages: " + e);
                return null;
            }
        } else if (mode == IMAGE) {
            //Repeat a single image as frames
            int imagePlaybackFrames = 300;

            File framesDir = new File(AppPaths.framesDir);

            // An empty path list makes get(0) throw IndexOutOfBoundsException.
            Bitmap baseFrame1 = decodeBitmap(paths.get(0));

            int originalWidth = baseFrame1.getWidth();
            int originalHeight = baseFrame1.getHeight();

            Bitmap resultBitmap = baseFrame1;

            int resultWidth = 720;
            int resultHeight = 720;

            // A bitmap already 720x720 is used as is, with no copy.
            if (originalWidth != resultWidth || originalHeight != resultHeight) {
                //Resize it to fit square
                float scaleX = (float) resultWidth / originalWidth;
                float scaleY = (float) resultHeight / originalHeight;
                // Taking the larger ratio makes the image cover the square and cuts off the
                // overflow evenly: 1080x720 gives scales 0.667 and 1, so scale 1, width 1080 and
                // xOff -180, keeping the middle 720 columns.
                float scale = Math.max(scaleX, scaleY);

                float scaledWidth = originalWidth * scale;
                float scaledHeight = originalHeight * scale;
                float xOff = (resultWidth - scaledWidth) / 2.0f;
                float yOff = (resultHeight - scaledHeight) / 2.0f;
                RectF destRect = new RectF(xOff, yOff, scaledWidth + xOff, scaledHeight + yOff);
                // The new square keeps the decoded bitmap's config.
                resultBitmap = Bitmap.createBitmap(resultWidth, resultHeight, resultBitmap.getConfig());
                Canvas canvas = new Canvas(resultBitmap);
                canvas.drawBitmap(baseFrame1, null, destRect, null);
            }

            //Create 300 frames of the image
            for (int i = 0; i < imagePlaybackFrames; i++) {
                try {
                    // Frame i is named with i itself, so the 300 frames, the count announced in
                    // onPreExecute, run from img00000.jpg to img00299.jpg.
                    File file = new File(framesDir, String.format("img%05d.jpg", i));
                    if (file.exists()) {
                        if (file.delete()) {
                            Log.d("CreateImageAsync", "createImages: filed deleted");
                        }
                    }
                    // Only after the write succeeds is progress reported, as (i + 1) / 300 * 100;
                    // the 150th frame gives 50.0, and a failed write skips its report.
                    FileOutputStream out = new FileOutputStream(file);
                    resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.close();
                    ((ps_EditorActivity) listener).onBufferProgress((float) (i + 1) / imagePlaybackFrames * 100, i + 1, file.getAbsolutePath());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Releases the bitmap that was written, either the square copy or the decoded photo
            // itself.
            resultBitmap.recycle();
        }
        return null;
    }

    @Override
    public void onPreExecute() {
        // Runs on the UI thread before doInBackground, giving the activity the same total that
        // doInBackground divides by: frameCount times the number of pairs in VIDEO, 300 in IMAGE.
        super.onPreExecute();
        if (mode == VIDEO) {
            int transitionFrames = Transitions.frameCount;
            int totalFrames = transitionFrames * (paths.size() - 1);
            ((ps_EditorActivity) listener).onFrameCountKnown(totalFrames);
        } else if (mode == IMAGE) {
            ((ps_EditorActivity) listener).onFrameCountKnown(300);
        }
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        ps_EditorActivity activity = (ps_EditorActivity) listener;
        // Runs on the UI thread after doInBackground; when the activity's secondary buffer is not
        // ready, it prepares music only if an audio path is set, then starts playback.
        if (!activity.secondaryBufferReady) {
            if (activity.audioPath != null) {
                activity.prepareMusic(activity.audioPath);
            }
            activity.startPlayback();

        }
    }
}
