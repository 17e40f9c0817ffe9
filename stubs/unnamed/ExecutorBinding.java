/*
 * Stand-in for Google Mobile Ads, which is not served here (see AdStandIn).
 */
package unnamed;

import java.util.concurrent.Executor;

/** A listener and the executor its events run on. */
public class ExecutorBinding<L> {
    public final L listener;
    public final Executor executor;

    public ExecutorBinding(L listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
