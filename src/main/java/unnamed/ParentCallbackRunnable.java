/*
 * Deferred failure report: when run, it passes the parent listener's owner and the stored error to
 * the callback's onFailure.
 */
package unnamed;

public final class ParentCallbackRunnable implements Runnable {
    public final ParentListener parentListener;
    public final CallListener callback;
    public final Throwable error;

    @Override
    public final void run() {
        this.callback.onFailure(this.parentListener.owner, this.error);
    }

    public ParentCallbackRunnable(ParentListener parentListener, CallListener callback, Throwable error) {
        this.parentListener = parentListener;
        this.callback = callback;
        this.error = error;
    }
}
