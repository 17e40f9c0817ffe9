package unnamed;

/**
 * A provider whose instance is made when first asked for.
 */
public interface Lazy<T> extends Provider<T> {
}
