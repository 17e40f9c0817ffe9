package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.App;

import unnamed.GeneratedAdapter;
import unnamed.Lifecycle;
import unnamed.LifecycleOwner;
import unnamed.MethodCallsLogger;

/**
 * Routes lifecycle events to AppOpenManager. Only ON_START reaches it.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager receiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.receiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // AppOpenManager has no ON_ANY handler, so the any-event pass returns without doing
        // anything.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Records the call so onStart runs only once per dispatch.
                Integer calledMask = logger.calledMethods.get("onStart");
                int mask = calledMask != null ? calledMask : 0;
                boolean alreadyCalled = (mask & 1) != 0;
                // The bit is written before the early return, so the first caller both records the
                // call and runs onStart.
                logger.calledMethods.put("onStart", mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            receiver.onStart();
            return;
        }
    }
}
