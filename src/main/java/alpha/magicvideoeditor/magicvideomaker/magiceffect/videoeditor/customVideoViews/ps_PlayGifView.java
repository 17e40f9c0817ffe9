/*
 * Plays an animated GIF decoded into a Movie. setGifPath loads the file and requests a layout so
 * onMeasure sizes the view to the GIF. onDraw picks each frame from the time since the first draw
 * modulo the duration.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.customVideoViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class ps_PlayGifView extends View {
    public long movieStart;
    public int frameTime;
    public Movie movie;

    {
        frameTime = 0;
        movieStart = 0;
    }

    public ps_PlayGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (movie != null) {
            long elapsedTimeMillis = SystemClock.uptimeMillis();
            if (movieStart == 0) {
                movieStart = elapsedTimeMillis;
            }
            int duration = movie.duration();
            // A zero duration falls back to one second, so the modulo never divides by zero.
            if (duration == 0) {
                duration = 1000;
            }
            // Example: a first draw at 5000 ms, now 7300 ms and a duration of 1000 ms give a frame
            // time of 300 ms.
            frameTime = (int) ((elapsedTimeMillis - movieStart) % duration);
            canvas.save();
            movie.setTime(frameTime);
            movie.draw(canvas, 0, 0);
            canvas.restore();
            // Asks for the next draw at once, so the animation keeps looping while a movie is set.
            invalidate();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie != null) {
            int movieWidth = movie.width();
            int movieHeight = movie.height();
            setMeasuredDimension(movieWidth, movieHeight);
        } else {
            setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
        }
    }

    public void setGifPath(String gifPath) {
        movie = Movie.decodeFile(gifPath);
        requestLayout();
    }
}
