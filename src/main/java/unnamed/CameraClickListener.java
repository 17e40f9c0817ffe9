/*
 * Passes camera-cell taps on to whatever listener the adapter holds at that moment.
 */
package unnamed;

import android.view.View;

/** A tap on the camera cell: hands it to the adapter's camera listener, when one is set. */
public class CameraClickListener implements View.OnClickListener {
    public final PhotoPickerAdapter adapter;

    public CameraClickListener(PhotoPickerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at tap time, so one set after this object was built still receives
        // the tap; with none set, the tap does nothing.
        if (adapter.cameraClickListener != null) {
            adapter.cameraClickListener.onClick(view);
        }
    }
}
