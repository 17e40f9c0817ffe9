/*
 * Supplies a T on demand through get().
 */
package unnamed;

/**
 * Provides an instance of T on each get().
 */
public interface Provider<T> {
    T get();
}
