package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker.canvas;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class CustomRelativeLayout extends RelativeLayout
{
    private TouchEventHandler touchEventHandler;

    /**
     * Callback that receives this layout's touch events; return true to consume the event.
     */
    public interface TouchEventHandler
    {
        boolean execute(MotionEvent motionEvent);
    }

    /**
     * Every touch event is forwarded to the handler, and its return value decides whether this
     * layout consumes the event; with no handler set, the layout handles it as a RelativeLayout.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent)
    {
        return touchEventHandler != null ? touchEventHandler.execute(motionEvent) : super.onTouchEvent(motionEvent);
    }

    public void setTouchEventHandler(TouchEventHandler touchEventHandler)
    {
        this.touchEventHandler = touchEventHandler;
    }

    protected CustomRelativeLayout(Context context)
    {
        super(context);
    }
}
