/*
 * Calls onSuccess with null as soon as it runs, so zero items finish like a run with no result.
 */
package unnamed;

/**
 * Reports an empty batch as a success with no value.
 */
public final class EmptyChainTask implements Runnable {
    public final ResultCallback callback;

    public EmptyChainTask(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onSuccess(null);
    }
}
