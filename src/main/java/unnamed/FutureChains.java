/*
 * Composes AsyncFutures without blocking: then maps a value to a new future, catching maps a
 * matching error to one, and follow copies a future's outcome into a PendingResult; each waits
 * through addListener.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Builds futures from other futures.
 */
public final class FutureChains {
    private FutureChains() {
    }

    public interface Step {
        AsyncFuture apply(Object input) throws Exception;
    }

    public static PendingResult immediate(Object value) {
        PendingResult result = new PendingResult();
        result.set(value);
        return result;
    }

    /** The future of step applied to input's value; input's error passes through. */
    public static PendingResult then(AsyncFuture input, Step step, Executor executor) {
        PendingResult result = new PendingResult();
        input.addListener(() -> {
            try {
                // get runs inside the listener, after input is done; a throw from get or from the
                // step fails the result.
                follow(step.apply(input.get()), result);
            } catch (Throwable t) {
                result.setException(t);
            }
        }, executor);
        return result;
    }

    /** input, or the future of fallback applied to input's error when it is of type. */
    public static PendingResult catching(AsyncFuture input, Class<? extends Throwable> type,
            Step fallback, Executor executor) {
        PendingResult result = new PendingResult();
        input.addListener(() -> {
            try {
                result.set(input.get());
            } catch (Throwable t) {
                // An error not of type skips the fallback and fails the result as it is.
                if (!type.isInstance(t)) {
                    result.setException(t);
                    return;
                }
                try {
                    // A throw from the fallback itself also fails the result, below.
                    follow(fallback.apply(t), result);
                } catch (Throwable t2) {
                    result.setException(t2);
                }
            }
        }, executor);
        return result;
    }

    private static void follow(AsyncFuture future, PendingResult result) {
        future.addListener(() -> {
            try {
                result.set(future.get());
            } catch (Throwable t) {
                result.setException(t);
            }
        }, Runnable::run);
    }
}
