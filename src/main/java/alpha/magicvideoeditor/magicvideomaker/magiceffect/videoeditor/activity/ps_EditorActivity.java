/*
 * Turns a list of image paths into JPEG frames with ImageSequenceTask, plays them back as they are
 * written, and encodes them with jcodec. The task reports the frame count and then each frame
 * written. Once FPS frames exist, the music is prepared and frameTick starts reposting itself on
 * the main looper. Changing the transition, pausing or leaving stops the tick and the music.
 * Export waits for the task to finish and then runs writeVideo off the main thread. Progress is
 * shared between the task's thread and the UI through volatile fields.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.activity;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.App.GlobalClass;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.customVideoViews.ps_PlayGifView;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.jcodec.api.transcode.PixelStore;
import org.jcodec.api.transcode.SinkImpl;
import org.jcodec.api.transcode.VideoFrameWithPacket;
import org.jcodec.common.Codec;
import org.jcodec.common.DemuxerTrackMeta;
import org.jcodec.common.Format;
import org.jcodec.common.JCodecUtil;
import org.jcodec.common.io.FileChannelWrapper;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Packet;
import org.jcodec.common.model.Picture;
import org.jcodec.containers.mp3.MPEGAudioDemuxer;
import org.jcodec.scale.ColorUtil;
import org.jcodec.scale.Transform;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import unnamed.AppPaths;
import unnamed.EditorSettings;
import unnamed.ImageSequenceTask;
import unnamed.ShadowPrefs;
import unnamed.Transitions;

/**
 * Builds the frames of the arranged photos with a transition, previews them at 20 frames a second
 * with the music, and exports them as an MP4 into Movies/<app name>/Videos.
 */
public class ps_EditorActivity extends AppCompatActivity implements ImageSequenceTask.ProgressListener {
    /**
     * At 20, one tick is 1000 / 20 = 50 ms, and one second is 20 frames, which is also the
     * threshold for starting the preview.
     */
    public static final int FPS = 20;
    public static final int REQUEST_MUSIC = 102;

    /**
     * Unchecked cast from the launching intent's "BUNDLE" extra, key "ARRAYLIST".
     */
    public ArrayList<String> imagePaths;
    public ImageSequenceTask task;
    /**
     * Index into Transitions.EFFECTS; transition advances it and wraps it around with modulo.
     */
    public int effectIndex;
    public int totalFrames;
    /**
     * Written on the task's thread and read by showNextFrame on the UI thread, hence volatile.
     */
    public volatile int framesReady;
    /**
     * The next frame to show; startPlayback resets it to 0.
     */
    public int playIndex;
    /** Set once a second of frames is written and the preview has been started from there. */
    public volatile boolean secondaryBufferReady;
    public String audioPath;
    /**
     * In seconds: multiplied by 1000 for seekTo and compared with packet times in writeMusic.
     */
    public int startTime;
    /**
     * Guards every MediaPlayer call, so a track that failed to prepare is never started, paused or
     * sought.
     */
    public boolean musicReady;
    public MediaPlayer mediaPlayer = new MediaPlayer();
    public ImageView preview;
    public TextView tvProgress;
    public TextView tvTransition;
    public ps_PlayGifView gifLoading;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself, so it runs until removeCallbacks. resumePlayback removes it before posting,
     * so two loops never run at once.
     */
    public final Runnable frameTick = new Runnable() {
        @Override
        public void run() {
            showNextFrame();
            handler.postDelayed(this, 1000 / FPS);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_ps);
        preview = findViewById(R.id.iv_preview);
        tvProgress = findViewById(R.id.tv_progress);
        tvTransition = findViewById(R.id.tv_transition);
        gifLoading = findViewById(R.id.gif_loading);
        // The GIF view takes a file path, so the asset is copied into the cache first; a failed
        // copy is only logged.
        File gif = new File(getCacheDir(), "loading.gif");
        try (InputStream in = getAssets().open("loading.gif"); OutputStream out = new FileOutputStream(gif)) {
            byte[] buffer = new byte[1024];
            // Copies in 1 KB chunks until read returns -1 at the end of the stream.
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Log.e("EditorActivity", "gif: " + e);
        }
        gifLoading.setGifPath(gif.getPath());
        imagePaths = (ArrayList<String>) getIntent().getBundleExtra("BUNDLE").getSerializable("ARRAYLIST");
        // Copies the frame count from the editor settings into Transitions before the first build
        // starts.
        Transitions.frameCount = EditorSettings.frameCount;
        File framesDir = new File(getCacheDir(), "frames");
        framesDir.mkdirs();
        // frameFile resolves names against this directory, so it is set before any frame is
        // written or shown.
        AppPaths.framesDir = framesDir.getPath();
        // The default track until one is picked; if the file can't be prepared, prepareMusic only
        // logs the error.
        audioPath = new File(getCacheDir(), "sample.mp3").getPath();
        buildFrames();
    }

    public void buildFrames() {
        // Stops the tick first so the preview doesn't read frames that the new task is rewriting.
        stopPlayback();
        // Both are reset so the new run starts its preview again after its own first second of
        // frames.
        secondaryBufferReady = false;
        framesReady = 0;
        gifLoading.setVisibility(View.VISIBLE);
        Transitions.Effect effect = Transitions.EFFECTS[effectIndex];
        tvTransition.setText(effect.name);
        // A single image uses IMAGE mode; two or more use VIDEO mode.
        int mode = imagePaths.size() == 1 ? ImageSequenceTask.IMAGE : ImageSequenceTask.VIDEO;
        // The activity serves as both the context and the progress listener.
        task = new ImageSequenceTask(imagePaths, effect, mode, this, this);
        task.execute();
    }

    public void onFrameCountKnown(int frameCount) {
        totalFrames = frameCount;
        // Shows 0 until the first frame is reported.
        tvProgress.setText(getString(R.string.editor_progress, 0));
    }

    /** Called on the task's thread for each frame written. */
    public void onBufferProgress(float percent, int count, String path) {
        // Updated before anything else, so showNextFrame never asks for a frame past those already
        // written.
        framesReady = count;
        runOnUiThread(() -> tvProgress.setText(getString(R.string.editor_progress, (int) percent)));
        // Example: the report of frame 20 (count 20) sets the flag once. Later reports skip this
        // block, so the music is prepared and playback started only once per build.
        if (!secondaryBufferReady && count >= FPS) {
            secondaryBufferReady = true;
            // MediaPlayer and the views are touched on the UI thread only.
            runOnUiThread(() -> {
                prepareMusic(audioPath);
                startPlayback();
            });
        }
    }

    public void prepareMusic(String path) {
        // Cleared first, so a failing prepare leaves it false.
        musicReady = false;
        try {
            // reset lets the same player take a new data source after an earlier one.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setLooping(true);
            // prepare blocks until the track is ready to play.
            mediaPlayer.prepare();
            musicReady = true;
        } catch (IOException e) {
            Log.e("EditorActivity", "music: " + e);
        }
    }

    public void startPlayback() {
        playIndex = 0;
        gifLoading.setVisibility(View.GONE);
        if (musicReady) {
            // seekTo takes milliseconds: a start of 5 s seeks to 5000.
            mediaPlayer.seekTo(startTime * 1000);
        }
        resumePlayback();
    }

    public void resumePlayback() {
        handler.removeCallbacks(frameTick);
        handler.post(frameTick);
        if (musicReady) {
            mediaPlayer.start();
        }
    }

    public void stopPlayback() {
        handler.removeCallbacks(frameTick);
        if (musicReady) {
            mediaPlayer.pause();
        }
    }

    /** Shows the next written frame; after the last one the preview and the music start over. */
    public void showNextFrame() {
        // Caught up with the written frames: while the task is still writing, the tick just
        // returns and retries 50 ms later. Once all totalFrames have been shown, playback loops
        // from frame 0 and the music seeks back to its start.
        if (playIndex >= framesReady) {
            if (framesReady < totalFrames) {
                return;
            }
            startPlayback();
            return;
        }
        // Each tick decodes one JPEG; playIndex advances only when a frame is actually shown.
        preview.setImageBitmap(BitmapFactory.decodeFile(frameFile(playIndex++).getPath()));
    }

    public static File frameFile(int index) {
        // Example: index 7 gives img00007.jpg; five digits keep names in order up to 99999.
        return new File(AppPaths.framesDir, String.format("img%05d.jpg", index));
    }

    public boolean framesDone() {
        // Both transition and export need a finished task; until then a toast asks the user to
        // wait.
        if (task.getStatus() != AsyncTask.Status.FINISHED) {
            Toast.makeText(this, R.string.editor_wait, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public void transition(View view) {
        if (framesDone()) {
            // Example: with 5 effects, index 4 wraps around to 0.
            effectIndex = (effectIndex + 1) % Transitions.EFFECTS.length;
            buildFrames();
        }
    }

    public void music(View view) {
        // Whole seconds by integer division: 90 frames give 90 / 20 = 4.
        ShadowPrefs.minAudioSeconds = totalFrames / FPS;
        ShadowPrefs.cutDuration = totalFrames / FPS;
        startActivityForResult(new Intent(this, ps_AudioListActivity.class), REQUEST_MUSIC);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result keeps the current track.
        if (requestCode == REQUEST_MUSIC && resultCode == RESULT_OK && data != null) {
            audioPath = data.getStringExtra("audio_path");
            startTime = data.getIntExtra("start_time", 0);
            prepareMusic(audioPath);
            // Before the first second of frames exists, onBufferProgress prepares audioPath itself
            // when it starts the preview.
            if (secondaryBufferReady) {
                startPlayback();
            }
        }
    }

    public void export(View view) {
        if (framesDone()) {
            stopPlayback();
            // ExportTask.onPostExecute dismisses this dialog whether the write succeeded or not.
            GlobalClass.instance.showLoadingDialog(this, getString(R.string.editor_saving));
            new ExportTask().execute();
        }
    }

    /**
     * Encodes the frames at 20 frames a second into a new MP4 in Movies/<app name>/Videos, with the
     * music's MP3 frames from its cut start beside them.
     */
    public File writeVideo() throws IOException {
        // mkdirs does nothing when the directory already exists.
        File dir = new File(Environment.getExternalStorageDirectory(), "Movies/" + GlobalClass.appName + "/Videos");
        dir.mkdirs();
        // The time in the name gives each export a new file.
        File video = new File(dir, "Video_" + System.currentTimeMillis() + ".mp4");
        FileChannelWrapper channel = NIOUtils.writableChannel(video);
        try {
            // A MOV-format container with H.264 video and MP3 audio, written to the file named
            // .mp4.
            SinkImpl sink = SinkImpl.createWithStream(channel, Format.MOV, Codec.H264, Codec.MP3);
            sink.init();
            // The frames are RGB, but the encoder takes its own colour space, so each frame is
            // converted before it is sent.
            Transform toYuv = ColorUtil.getTransform(ColorSpace.RGB, sink.getInputColor());
            for (int i = 0; i < totalFrames; i++) {
                Picture rgb = toPicture(BitmapFactory.decodeFile(frameFile(i).getPath()));
                Picture yuv = Picture.create(rgb.getWidth(), rgb.getHeight(), sink.getInputColor());
                toYuv.transform(rgb, yuv);
                // The timestamp is i in a timescale of FPS with a duration of 1, so frame 40
                // starts at 40 / 20 = 2 s; every frame is marked as a key frame.
                Packet packet = Packet.createPacket(null, i, FPS, 1, i, Packet.FrameType.KEY, null);
                sink.outputVideoFrame(new VideoFrameWithPacket(packet, new PixelStore.LoanerPicture(yuv, 0)));
            }
            // Audio is written after all the video, then finish completes the file. The finally
            // block closes the channel even if encoding throws.
            writeMusic(sink);
            sink.finish();
        } finally {
            NIOUtils.closeQuietly(channel);
        }
        return video;
    }

    /**
     * Copies the music's MP3 frames from startTime on, for as long as the frames last or the track
     * goes; a track that can't be read or isn't MPEG audio is left out, and the video is silent.
     */
    public void writeMusic(SinkImpl sink) {
        File music = new File(audioPath);
        // Try-with-resources closes the reading channel on every path, including the early return.
        try (FileChannelWrapper in = NIOUtils.readableChannel(music)) {
            if (JCodecUtil.detectFormat(music) != Format.MPEG_AUDIO) {
                return;
            }
            MPEGAudioDemuxer mp3 = new MPEGAudioDemuxer(in);
            DemuxerTrackMeta meta = mp3.getMeta();
            // Example: a start of 5 s with 90 frames gives 5 + 4.5 = 9.5 s; the double cast keeps
            // the half second that integer division would drop.
            double end = startTime + (double) totalFrames / FPS;
            // Stops at the first frame at or past the end time, or when the track runs out.
            for (Packet packet; (packet = mp3.nextFrame()) != null && packet.getPtsD() < end; ) {
                // Frames before startTime are read and skipped.
                if (packet.getPtsD() >= startTime) {
                    sink.outputAudioPacket(packet, meta.getAudioCodecMeta());
                }
            }
        } catch (IOException e) {
            Log.e("EditorActivity", "music: " + e);
        }
    }

    /** jcodec's RGB planes hold each channel less 128. */
    public static Picture toPicture(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel, row by row.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Picture picture = Picture.create(width, height, ColorSpace.RGB);
        byte[] rgb = picture.getPlaneData(0);
        for (int i = 0; i < pixels.length; i++) {
            // Example: a red value of 200 is stored as 72 and a red value of 0 as -128. Each pixel
            // takes three bytes, in R, G, B order.
            rgb[3 * i] = (byte) (((pixels[i] >> 16) & 0xff) - 128);
            rgb[3 * i + 1] = (byte) (((pixels[i] >> 8) & 0xff) - 128);
            rgb[3 * i + 2] = (byte) ((pixels[i] & 0xff) - 128);
        }
        return picture;
    }

    /**
     * doInBackground runs off the UI thread; onPostExecute runs back on it.
     */
    public class ExportTask extends AsyncTask<Void, Void, File> {
        @Override
        public File doInBackground(Void... voids) {
            try {
                return writeVideo();
            } catch (IOException e) {
                Log.e("EditorActivity", "export: " + e);
                // null tells onPostExecute that the export failed.
                return null;
            }
        }

        @Override
        public void onPostExecute(File video) {
            GlobalClass.instance.dismissLoadingDialog();
            if (video == null) {
                Toast.makeText(ps_EditorActivity.this, R.string.editor_save_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            // The saved file's path is passed as the "path" extra.
            startActivity(new Intent(ps_EditorActivity.this, ps_VideoViewActivity.class).putExtra("path", video.getPath()));
        }
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only once the first second of frames is reached; before that, onBufferProgress
        // starts playback.
        if (secondaryBufferReady) {
            resumePlayback();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPlayback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the task's running flag, removes the tick, then releases the player, which can't
        // be used after release.
        task.running = false;
        handler.removeCallbacks(frameTick);
        mediaPlayer.release();
    }
}
