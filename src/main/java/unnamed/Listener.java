package unnamed;

/**
 * A listener of a future, as AtomicHelper swaps it in.
 */
public final class Listener {
}
