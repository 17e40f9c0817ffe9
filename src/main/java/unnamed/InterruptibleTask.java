/*
 * Gives subclasses a fixed run order: check isDone, call compute, then report through afterDone.
 */
package unnamed;

/**
 * A task run once: compute() on the running thread, then afterDone() with its result or error,
 * unless the task is already done.
 */
public abstract class InterruptibleTask implements Runnable {
    @Override
    public final void run() {
        if (isDone()) {
            return;
        }
        Object result = null;
        Throwable error = null;
        try {
            result = compute();
        } catch (Throwable t) {
            // Any Throwable is caught, errors included, so afterDone still runs when compute
            // fails; result then stays null.
            error = t;
        }
        afterDone(result, error);
    }

    public abstract Object compute() throws Exception;

    public abstract String pendingToString();

    public abstract boolean isDone();

    public abstract void afterDone(Object result, Throwable error);
}
