/*
 * Callers register a Runnable together with the executor to run it on, poll isDone, and read the
 * result with get, which may throw.
 */
package unnamed;

/**
 * A future that can be listened to.
 */
public interface AsyncFuture {
    void addListener(Runnable listener, java.util.concurrent.Executor executor);

    boolean isDone();

    Object get() throws Exception;
}
