/*
 * Chains filters as a backward-linked list: each step holds the one before it, taken from the
 * chain's last step at construction.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.List;

/** One link of an EffectProcessor chain: its filter runs on the output of the step before it. */
public class FilterStep {
    public FilterStep previous;
    public PresetFilter filter;

    /** Joins the step after the last one of chain (which it does not add itself to). */
    public FilterStep(List<FilterStep> chain, PresetFilter filter) {
        this.previous = chain.isEmpty() ? null : chain.get(chain.size() - 1);
        this.filter = filter;
    }

    public Bitmap apply(Bitmap src) {
        // Recursion reaches the first step before any filter runs, so filters apply in chain
        // order.
        return filter.apply(previous == null ? src : previous.apply(src));
    }
}
