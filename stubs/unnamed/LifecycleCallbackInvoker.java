/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import android.app.Application;

public interface LifecycleCallbackInvoker {
    void dispatchDestroy(Application.ActivityLifecycleCallbacks callbacks);
}
