/*
 * Closes out a chain run: either outcome ends with ChainRunner.reset on the runner, but only a
 * failure reaches callback, which gets it first, while a success result is dropped.
 */
package unnamed;

/**
 * The end of a chain: resets the runner; an error the chain could not handle goes to the
 * callback.
 */
public final class CompletionCallback implements ResultCallback {
    public final ChainRunner runner;
    public final ResultCallback callback;

    public CompletionCallback(ChainRunner runner, ResultCallback callback) {
        this.runner = runner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        ChainRunner.reset(runner);
    }

    @Override
    public void onFailure(Throwable error) {
        callback.onFailure(error);
        ChainRunner.reset(runner);
    }
}
