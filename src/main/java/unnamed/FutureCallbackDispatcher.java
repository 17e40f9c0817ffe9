/*
 * Meant to run as a listener of future: once future is done, the outcome of get picks which
 * callback method runs.
 */
package unnamed;

/**
 * Runs when its future is done and hands the value or the error on to the callback.
 */
public final class FutureCallbackDispatcher implements Runnable {
    public final AsyncFuture future;
    public final ResultCallback callback;

    public FutureCallbackDispatcher(AsyncFuture future, ResultCallback callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = future.get();
        } catch (Throwable t) {
            callback.onFailure(t);
            return;
        }
        // Outside the try, so an exception thrown by onSuccess is not turned into onFailure.
        callback.onSuccess(value);
    }
}
