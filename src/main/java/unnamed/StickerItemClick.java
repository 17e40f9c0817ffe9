/*
 * Handles a tap on one cell of the sticker sheet. It opens the asset path stored at that position
 * and decodes it into a new image view of the editing activity's photo editor. It then gives that
 * view gesture handling with a border and adds it to the layout. The sheet is dismissed whether or
 * not a sticker was added, including when no listener is set or the asset fails to open.
 */
package unnamed;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.imageEditor.ps_EditImageActivity;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.imageEditor.ps_StickerBSFragment;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import ja.burhanrashid52.photoeditor.MultiTouchListener;
import ja.burhanrashid52.photoeditor.ViewType;

/** Tap on a sticker of the sheet: adds that asset image to the editor and closes the sheet. */
public class StickerItemClick implements View.OnClickListener {
    public final ps_StickerBSFragment.StickerAdapter adapter;
    public final int position;

    public StickerItemClick(ps_StickerBSFragment.StickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ps_StickerBSFragment fragment = adapter.fragment;
        if (fragment.stickerListener != null) {
            // The listener is taken to be the editing activity itself, and its photoEditor
            // receives the new sticker.
            ps_EditImageActivity activity = (ps_EditImageActivity) fragment.stickerListener;
            PhotoEditor photoEditor = activity.photoEditor;
            try (InputStream in = activity.getAssets().open(adapter.stickers.get(position))) {
                // Brush drawing is switched off first, so the editor leaves drawing mode when a
                // sticker is placed.
                photoEditor.brushDrawingView.enableDrawing(false);
                View imageRoot = photoEditor.createViewFor(ViewType.IMAGE);
                ((ImageView) imageRoot.findViewById(R.id.imgPhotoEditorImage)).setImageBitmap(BitmapFactory.decodeStream(in));
                MultiTouchListener multiTouchListener = photoEditor.createViewState();
                // The gesture listener is handed the inflated view's border frame and close icon,
                // so it works on this sticker's own parts.
                multiTouchListener.setOnGestureControl(new BorderGestureListener(photoEditor,
                        (FrameLayout) imageRoot.findViewById(R.id.frmBorder), (ImageView) imageRoot.findViewById(R.id.imgPhotoEditorClose)));
                imageRoot.setOnTouchListener(multiTouchListener);
                photoEditor.addViewToLayout(imageRoot, ViewType.IMAGE);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        fragment.dismiss();
    }
}
