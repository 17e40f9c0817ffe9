/*
 * A one-shot result shared across threads. set or setException completes it once; addListener
 * queues a listener, or runs it at once if the result is already done; get reads the outcome. All
 * state is guarded by the object's lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A settable result: listeners run on their executors once a value or an error is set.
 */
public class PendingResult implements AsyncFuture {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean done;
    private Object value;
    private Throwable error;

    public boolean set(Object value) {
        return complete(value, null);
    }

    public boolean setException(Throwable error) {
        return complete(null, error);
    }

    private boolean complete(Object value, Throwable error) {
        List<Runnable> toRun;
        // Listeners are copied and cleared under the lock but run after it is released, so no
        // listener code runs while the lock is held and none runs twice.
        synchronized (this) {
            // Only the first completion counts; a later set or setException returns false and
            // changes nothing.
            if (done) {
                return false;
            }
            done = true;
            this.value = value;
            this.error = error;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // Each listener is wrapped so that, when it fires, it is handed to its own executor rather
        // than run on the completing thread.
        Runnable onExecutor = () -> executor.execute(listener);
        synchronized (this) {
            if (!done) {
                listeners.add(onExecutor);
                return;
            }
        }
        // Reached only when the result is already done; the wrapper runs at once, outside the
        // lock.
        onExecutor.run();
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }

    /** The value, or the error thrown; only once done. */
    @Override
    public synchronized Object get() throws Exception {
        if (!done) {
            throw new IllegalStateException("Not done");
        }
        // Checked exceptions are rethrown as they are; any other Throwable, such as an Error, is
        // wrapped in a RuntimeException.
        if (error instanceof Exception) {
            throw (Exception) error;
        }
        if (error != null) {
            throw new RuntimeException(error);
        }
        return value;
    }
}
