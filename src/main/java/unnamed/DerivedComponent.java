/*
 * Keeps the BaseComponent it was built on; the reference is final.
 */
package unnamed;

/**
 * A component built on a BaseComponent.
 */
public class DerivedComponent {
    public final BaseComponent base;

    public DerivedComponent(BaseComponent base) {
        this.base = base;
    }
}
