package unnamed;

/**
 * A provider bound in a component.
 */
public interface InstanceProvider<T> extends Lazy<T> {
}
