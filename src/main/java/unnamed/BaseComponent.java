package unnamed;

/**
 * A component that a DerivedComponent builds on.
 */
public class BaseComponent {
}
