package unnamed;

/**
 * The module a DefaultDependencyProvider belongs to.
 */
public class DependencyModule {
}
