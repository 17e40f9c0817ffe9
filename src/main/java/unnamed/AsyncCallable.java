/*
 * call returns the future itself, not its value, and may throw instead of returning one.
 */
package unnamed;

/**
 * Computes a future asynchronously.
 */
public interface AsyncCallable {
    AsyncFuture call() throws Exception;
}
