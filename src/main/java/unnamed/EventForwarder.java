/*
 * Copies each incoming event's code, message and value into a new EventInfo and passes it to the
 * callback.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzazz;

public final class EventForwarder extends EventListenerBase {
    public final EventCallback listener;

    public EventForwarder(EventCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onEvent(zzazz event) {
        EventCallback callback = this.listener;
        // With no callback set, events are dropped without error.
        if (callback != null) {
            int code = event.e;
            String message = event.f;
            long value = event.g;
            callback.handle(new EventInfo(code, message, value));
        }
    }
}
