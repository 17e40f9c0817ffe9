/*
 * A chain step that does not use the previous value. It waits on its own PendingResult through
 * FutureChains.then, on the runner's executor.
 */
package unnamed;

/**
 * The next link of a chain: waits for its future and reports its value to the callback.
 */
public final class NextStep implements FutureChains.Step {
    public final ChainRunner runner;
    public final ResultCallback callback;
    public final PendingResult value;

    public NextStep(ChainRunner runner, ResultCallback callback, PendingResult value) {
        this.runner = runner;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public AsyncFuture apply(Object previous) {
        // The callback sees the result first, then the same value is passed on as an already
        // finished future for the next step.
        return FutureChains.then(value, result -> {
            callback.onSuccess(result);
            return FutureChains.immediate(result);
        }, runner.executor);
    }
}
