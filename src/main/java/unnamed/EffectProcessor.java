/*
 * Keeps FilterSteps that each link back to the step before, so the last one reaches the whole
 * chain; run stores that last step as output, which process applies.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * A chain of preset filters. Steps are added to chain; run makes the chain as it stands the one
 * process applies, so a step added later waits for the next run.
 */
public class EffectProcessor {
    public PresetFilter current;
    public List<FilterStep> chain = new ArrayList<>();
    public FilterStep output;

    public EffectProcessor(Context context) {
    }

    public void run() {
        // An empty chain gives a null output, and process then returns the source untouched.
        output = chain.isEmpty() ? null : chain.get(chain.size() - 1);
    }

    /** A new bitmap with every step of the last run applied in order; src itself with none. */
    public Bitmap process(Bitmap src) {
        return output == null ? src : output.apply(src);
    }
}
