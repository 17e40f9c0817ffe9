/*
 * Listener handed to ad initialization; neither the constructor nor the callback does anything,
 * and the activity isn't stored.
 */
package unnamed;

import android.app.Activity;

/** The arrange screen's ads start; the banner loads on its own, so nothing waits for this. */
public class AdInitCallback implements OnInitializationCompleteListener {
    public AdInitCallback(Activity activity) {
    }

    /**
     * The completion status is ignored.
     */
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
