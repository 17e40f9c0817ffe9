package unnamed;

/** Listener of the filter list; the editing activity is the one listener (it is cast back). */
public interface FilterListener {
}
