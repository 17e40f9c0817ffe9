/*
 * A catching step: it reports the error, then returns an already finished null future, so the
 * caught link resolves to null instead of failing.
 */
package unnamed;

/**
 * Tells the callback of a link's error and lets the chain go on with the next one.
 */
public final class ErrorFallback implements FutureChains.Step {
    public final ResultCallback callback;

    public ErrorFallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public AsyncFuture apply(Object error) {
        callback.onFailure((Throwable) error);
        return FutureChains.immediate(null);
    }
}
