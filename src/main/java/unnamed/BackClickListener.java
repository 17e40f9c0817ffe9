package unnamed;

import android.app.Activity;
import android.view.View;

/** A back button: acts as the system back key of its activity. */
public class BackClickListener implements View.OnClickListener {
    public Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
