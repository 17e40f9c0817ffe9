package unnamed;

/** Listener of the editor's view changes; the editing activity is the one listener (it is cast back). */
public interface ViewChangeListener {
}
