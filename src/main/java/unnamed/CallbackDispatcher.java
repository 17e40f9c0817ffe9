/*
 * Runnable that hands one finished response to a callback, or a failure if the owning call was
 * canceled first.
 */
package unnamed;

import java.io.IOException;

public final class CallbackDispatcher implements Runnable {
    public final ParentListener parentListener;
    public final CallListener callback;
    public final Response response;

    public CallbackDispatcher(ParentListener parentListener, CallListener callback, Response response) {
        this.parentListener = parentListener;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        // The cancel state is checked when the task runs, not when it was built, so a cancel in
        // between turns the response into a "Canceled" IOException failure.
        if (parentListener.owner.delegate.isCanceled()) {
            callback.onFailure(parentListener.owner, new IOException("Canceled"));
        } else {
            callback.onResponse(parentListener.owner, response);
        }
    }
}
