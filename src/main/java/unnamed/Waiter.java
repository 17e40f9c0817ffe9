/*
 * Nodes of a singly linked list; the volatile fields make updates visible across threads.
 */
package unnamed;

/**
 * A thread waiting on a future, linked to the next one.
 */
public final class Waiter {
    public volatile Thread thread;
    public volatile Waiter next;
}
