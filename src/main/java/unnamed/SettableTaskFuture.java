/*
 * setFuture copies another future's outcome once it completes: its value, or any throwable from
 * get, as this one's exception.
 */
package unnamed;

/**
 * A pending result that can also take its value from another future.
 */
public class SettableTaskFuture extends PendingResult {
    public void setFuture(AsyncFuture future) {
        // Runnable::run runs the listener directly, with no hand-off to another executor.
        future.addListener(() -> {
            try {
                set(future.get());
            } catch (Throwable t) {
                setException(t);
            }
        }, Runnable::run);
    }
}
