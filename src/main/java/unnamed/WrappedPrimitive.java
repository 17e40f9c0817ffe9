/*
 * Holds one object as given, without inspecting or converting it.
 */
package unnamed;

/**
 * A primitive made from a key or a primitive set, kept as given.
 */
public final class WrappedPrimitive {
    public final Object source;

    public WrappedPrimitive(Object source) {
        this.source = source;
    }
}
