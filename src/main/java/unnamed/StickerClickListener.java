/*
 * On a tap, finishes the hosting activity with RESULT_OK and an Intent carrying the sticker path.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.activity.StickerActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** A tap on a sticker of StickerActivity: returns its path (extra "path") as the result. */
public class StickerClickListener implements View.OnClickListener {
    public String path;

    public StickerClickListener(StickerActivity.StickerAdapter adapter, String path) {
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        // The view's context must be an Activity, or the cast fails.
        Activity activity = (Activity) v.getContext();
        // The result is set before finish so that the calling screen receives it.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("path", path));
        activity.finish();
    }
}
