/*
 * Draws a row of square thumbnails taken at even intervals across a video. setVideo, or a width
 * change in onSizeChanged, starts extractFrames on a background task. That task reads frames with
 * MediaMetadataRetriever and posts them to the main thread through a ThumbnailHandler and
 * FrameReadyRunnable. onDraw lays the stored frames side by side.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.customVideoViews;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.LongSparseArray;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import unnamed.FrameReadyRunnable;
import unnamed.MainThreadHandler;
import unnamed.TaskRunner;

public class ps_TileView extends View {
    public Uri videoUri;

    public LongSparseArray<Bitmap> frames = null;

    //frame width
    public int frameSize;

    public int viewWidth = 0;

    public ps_TileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ps_TileView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        frameSize = getContext().getResources().getDimensionPixelOffset(R.dimen.frames_video_height);
    }

    private void extractFrames() {
        TaskRunner.execute(new TaskRunner.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    LongSparseArray<Bitmap> newFrames = new LongSparseArray<>();
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(getContext(), videoUri);
                    int widthView = frameSize;
                    //number of frames which will be extracted from the video
                    int frameNumber = (int) Math.ceil(((float) viewWidth) / widthView);
                    int duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    Bitmap bitmap = null;
                    //duration of small video frame in microseconds
                    long smallFrameInterval = (duration * 1000L) / (frameNumber);
                    for (int i = 0; i < frameNumber; i++) {
                        try {
                            // Each frame is scaled to a frameSize square. If a frame fails, bitmap
                            // still holds the previous frame and that slot repeats it.
                            bitmap = Bitmap.createScaledBitmap(retriever.getFrameAtTime(i * smallFrameInterval, MediaMetadataRetriever.OPTION_CLOSEST_SYNC), widthView, widthView, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        newFrames.put(i, bitmap);
                    }
                    retriever.release();
                    // The handler is bound to the main looper, so the frames arrive on the UI
                    // thread.
                    new ThumbnailHandler().handler.postDelayed(new FrameReadyRunnable(ps_TileView.this, newFrames), 0);
                } catch (Throwable th) {
                    // Failures such as an unreadable source or a missing duration (parseInt on
                    // null) go to the default uncaught exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
                }
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frames != null) {
            Bitmap frameBitmap;
            int leftOffset = 0;
            canvas.save();
            for (int i = 0; i < frames.size(); i++) {
                // Keys were stored as 0 to n-1, so get(i) walks them in order. Null slots are
                // skipped without advancing the offset.
                frameBitmap = frames.get(i);
                if (frameBitmap != null) {
                    canvas.drawBitmap(frameBitmap, leftOffset, 0, null);
                    leftOffset += frameBitmap.getWidth();
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is always one frame plus vertical padding. The width is the suggested minimum
        // plus padding, resolved against the parent spec.
        setMeasuredDimension(resolveSizeAndState(getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth(), widthMeasureSpec, 1),
                resolveSizeAndState(getPaddingBottom() + getPaddingTop() + frameSize, heightMeasureSpec, 1));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        // Frames are re-extracted only for a real width change with a video set; a height-only
        // change keeps the current frames.
        if (w != oldw && videoUri != null) {
            extractFrames();
        }
    }

    //uri of video source
    public void setVideo(Uri videoUri) {
        this.videoUri = videoUri;
        // Before layout the width is 0; onSizeChanged extracts the frames once it is known.
        if (viewWidth > 0) {
            extractFrames();
        }
    }

    public final class ThumbnailHandler {
        public final Handler handler;
        public final Map<String, FrameInfo> entries;

        public ThumbnailHandler() {
            handler = new MainThreadHandler(this, Looper.getMainLooper(), ps_TileView.this);
            entries = new HashMap<>();
        }

        public final class FrameInfo {
            public int frame;
            public String label;
        }
    }
}
