package unnamed;

/**
 * The dependency DefaultDependencyProvider makes.
 */
public class DefaultDependency {
}
