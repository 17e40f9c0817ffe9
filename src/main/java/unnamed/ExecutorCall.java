/*
 * Holds the wrapped Retrofit call in delegate, fixed at construction.
 */
package unnamed;

/**
 * A call whose callbacks run on an executor, around the call that does the work.
 */
public class ExecutorCall {
    public final retrofit2.Call<?> delegate;

    public ExecutorCall(retrofit2.Call<?> delegate) {
        this.delegate = delegate;
    }
}
