/*
 * Subclasses choose how the updates are made atomic. putRunner and putNext set a Waiter's fields.
 * The cas methods replace a future's head waiter, listener list or value only while it still
 * equals expect, and return whether they did.
 */
package unnamed;

/**
 * Atomic updates of a future's waiters, listeners and value.
 */
public abstract class AtomicHelper {
    public abstract void putRunner(Waiter waiter, Thread thread);

    public abstract void putNext(Waiter waiter, Waiter next);

    public abstract boolean casHead(AbstractFutureState<?> future, Waiter expect, Waiter update);

    public abstract boolean casListeners(AbstractFutureState<?> future, Listener expect, Listener update);

    public abstract boolean casValue(AbstractFutureState<?> future, Object expect, Object update);
}
