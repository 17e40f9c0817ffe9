/*
 * All three fields are volatile, so a write by one thread is seen by any other thread that reads
 * it.
 */
package unnamed;

/**
 * The state of a future that AtomicHelper updates: its waiting threads, its listeners and its
 * value.
 */
public class AbstractFutureState<V> {
    public volatile Waiter waiters;
    public volatile Listener listeners;
    public volatile Object value;
}
