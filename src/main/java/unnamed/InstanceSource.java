package unnamed;

/**
 * A source of instances.
 */
public interface InstanceSource<T> extends Provider<T> {
}
