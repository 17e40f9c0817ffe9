package unnamed;

/**
 * A source of instances of one type.
 */
public interface TypedSource<T> extends Provider<T> {
}
