/*
 * Keeps a final reference to the owning ExecutorCall, set once.
 */
package unnamed;

/**
 * The listener an ExecutorCall gives its delegate; owner is that call.
 */
public class ParentListener {
    public final ExecutorCall owner;

    public ParentListener(ExecutorCall owner) {
        this.owner = owner;
    }
}
