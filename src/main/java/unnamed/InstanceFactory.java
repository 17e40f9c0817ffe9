package unnamed;

/**
 * A factory of a component's bindings.
 */
public interface InstanceFactory<T> extends InstanceProvider<T> {
}
