/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.widget.FrameLayout;

public class FrameLayoutDelegate extends RemoteObject {
    public FrameLayoutDelegate(FrameLayout adFrame, FrameLayout overlayFrame, int version) {
    }
}
