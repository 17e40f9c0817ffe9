/*
 * Binds one activity so that dispatchDestroy can report that activity's destruction to whatever
 * lifecycle callbacks object it is given.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public final class ActivityDestroyDispatcher implements LifecycleCallbackInvoker {
    public final Activity activity;

    public ActivityDestroyDispatcher(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatchDestroy(Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityDestroyed(this.activity);
    }
}
