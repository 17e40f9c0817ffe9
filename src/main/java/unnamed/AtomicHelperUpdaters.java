/*
 * Implements the AtomicHelper operations with one AtomicReferenceFieldUpdater per field. On
 * AbstractFutureState these cover the waiter stack head, the listener list and the value. On each
 * Waiter they cover its thread and next link. Waiter fields are written with lazySet. Future
 * fields change only through compare-and-set, which returns whether the swap took place.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicHelperUpdaters extends AtomicHelper {
    public final AtomicReferenceFieldUpdater<AbstractFutureState, Waiter> headUpdater;
    public final AtomicReferenceFieldUpdater<AbstractFutureState, Listener> listenersUpdater;
    public final AtomicReferenceFieldUpdater<AbstractFutureState, Object> valueUpdater;
    public final AtomicReferenceFieldUpdater<Waiter, Thread> runnerUpdater;
    public final AtomicReferenceFieldUpdater<Waiter, Waiter> nextUpdater;

    @Override
    public final void putRunner(Waiter waiter, Thread thread) {
        // lazySet is an ordered store without a full memory fence, so other threads may see the
        // new value only after a later volatile write or compare-and-set.
        this.runnerUpdater.lazySet(waiter, thread);
    }

    @Override
    public final void putNext(Waiter waiter, Waiter next) {
        this.nextUpdater.lazySet(waiter, next);
    }

    @Override
    public final boolean casHead(AbstractFutureState<?> future, Waiter expect, Waiter update) {
        // Returns false and leaves the head unchanged when the current head is not the same
        // reference as expect.
        return this.headUpdater.compareAndSet(future, expect, update);
    }

    @Override
    public final boolean casListeners(AbstractFutureState<?> future, Listener expect, Listener update) {
        return this.listenersUpdater.compareAndSet(future, expect, update);
    }

    @Override
    public final boolean casValue(AbstractFutureState<?> future, Object expect, Object update) {
        return this.valueUpdater.compareAndSet(future, expect, update);
    }

    /**
     * Parameters come in a different order from the fields: runner, next, head, listeners, value.
     */
    public AtomicHelperUpdaters(AtomicReferenceFieldUpdater<Waiter, Thread> runnerUpdater, AtomicReferenceFieldUpdater<Waiter, Waiter> nextUpdater, AtomicReferenceFieldUpdater<AbstractFutureState, Waiter> headUpdater, AtomicReferenceFieldUpdater<AbstractFutureState, Listener> listenersUpdater, AtomicReferenceFieldUpdater<AbstractFutureState, Object> valueUpdater) {
        this.runnerUpdater = runnerUpdater;
        this.nextUpdater = nextUpdater;
        this.headUpdater = headUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }
}
