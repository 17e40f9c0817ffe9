/*
 * Routes process lifecycle events to AppOpenManager: only ON_START reaches onStart, while ON_ANY
 * passes and every other event do nothing.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.App;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager receiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.receiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        // Without a logger each ON_START call goes straight to onStart.
        boolean hasLogger = logger != null;
        // The manager has no ON_ANY handler, so those passes return immediately.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Records the call so onStart runs only once per dispatch: the first caller both
                // records the call and runs onStart.
                if (!logger.approveCall("onStart", 1)) {
                    return;
                }
            }
            receiver.onStart();
            return;
        }
    }
}
