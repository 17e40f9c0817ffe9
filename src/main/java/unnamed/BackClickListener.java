/*
 * Holds the activity and forwards any click on the view to onBackPressed, so the screen's own back
 * handling applies.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/** A screen's back arrow: does what the back key does there. */
public class BackClickListener implements View.OnClickListener {
    private final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
