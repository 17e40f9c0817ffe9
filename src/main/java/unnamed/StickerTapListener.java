/*
 * Builds a ClgTextLibFragment for the given TextData and passes it as the argument text_data. Its
 * text-edit callback becomes a StickerBitmapsInitializer made from the same owner, activity and
 * container, and the fragment is added into the view containerId.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker.ClgTextLibFragment;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker.TextData;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

/**
 * Opens the text editor over the screen (in the view containerId) for a text sticker of the
 * container: the tapped one's TextData, or null for a new text.
 */
public class StickerTapListener {
    public StickerBitmaps owner;
    public FragmentActivity activity;
    public int containerId;
    public ViewGroup container;

    public StickerTapListener(StickerBitmaps owner, FragmentActivity activity, int containerId, ViewGroup container) {
        this.owner = owner;
        this.activity = activity;
        this.containerId = containerId;
        this.container = container;
    }

    public void onSingleTap(TextData textData) {
        ClgTextLibFragment fragment = new ClgTextLibFragment();
        Bundle arguments = new Bundle();
        // A null textData is stored as a null extra, and the fragment receives that for a new
        // text.
        arguments.putSerializable("text_data", textData);
        fragment.setArguments(arguments);
        fragment.textEditCallback = new StickerBitmapsInitializer(owner, activity, containerId, container);
        // The owner keeps a reference to the open text fragment, set before the transaction runs.
        owner.textFragment = fragment;
        // commit() only schedules the add, so the fragment is not yet attached when this method
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }
}
