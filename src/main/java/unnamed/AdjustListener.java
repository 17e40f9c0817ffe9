/*
 * Receives the tapped row's AdjustItem after the adapter has already moved its highlight there.
 */
package unnamed;

/** Told when a row of the adjust list is picked. */
public interface AdjustListener {
    void onAdjustSelected(AdjustAdapter.AdjustItem item);
}
