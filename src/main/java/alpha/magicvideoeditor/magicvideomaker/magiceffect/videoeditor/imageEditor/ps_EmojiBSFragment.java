/*
 * Shows a five-column bottom-sheet grid of emoji built from hex code points in a string array
 * resource. Tapping one turns off brush drawing on the host's PhotoEditor and adds the emoji as a
 * movable text view with its own border and close button. The sheet then closes, and it also
 * closes when dragged fully down. The listener field must be set to the hosting
 * ps_EditImageActivity for a tap to add anything.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.imageEditor;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import ja.burhanrashid52.photoeditor.MultiTouchListener;
import ja.burhanrashid52.photoeditor.ViewType;
import unnamed.BorderGestureListener;
import unnamed.LayoutUtil;
import unnamed.PhotoEditor;

public class ps_EmojiBSFragment extends BottomSheetDialogFragment {

 /**
  * Created in setupDialog, so the fragment must already be attached for getActivity() to return a
  * context.
  */
 public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.ViewHolder> {
        /**
         * One string per array entry, in array order, so a grid position maps straight to its
         * entry.
         */
        public ArrayList<String> emojis;

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView emojiText;

            public ViewHolder(View v) {
                super(v);
                this.emojiText = (TextView) v.findViewById(R.id.txtEmoji);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EmojiSelectionListener emojiSelectionListener = ps_EmojiBSFragment.this.listener;
                        if (emojiSelectionListener != null) {
                            // getLayoutPosition picks the tapped entry from emojis.
                            String emoji = EmojiAdapter.this.emojis.get(ViewHolder.this.getLayoutPosition());
                            // The listener must be ps_EditImageActivity, or this cast throws
                            // ClassCastException. With no listener, the tap only closes the sheet.
                            ps_EditImageActivity activity = (ps_EditImageActivity) emojiSelectionListener;
                            PhotoEditor photoEditor = activity.photoEditor;
                            // Drawing is turned off so touches on the canvas move the new emoji
                            // instead of painting strokes.
                            photoEditor.brushDrawingView.enableDrawing(false);
                            ViewType viewType = ViewType.EMOJI;
                            // The editor builds the view for the EMOJI type; the text, border and
                            // close views are looked up inside it.
                            View emojiRoot = photoEditor.createViewFor(viewType);
                            TextView emojiTextView = (TextView) emojiRoot.findViewById(R.id.tvPhotoEditorText);
                            FrameLayout frmBorder = (FrameLayout) emojiRoot.findViewById(R.id.frmBorder);
                            ImageView imgClose = (ImageView) emojiRoot.findViewById(R.id.imgPhotoEditorClose);
                            // setTextSize(float) takes scaled pixels, so the emoji is 56sp.
                            emojiTextView.setTextSize(56.0f);
                            emojiTextView.setText(emoji);
                            // The editor's touch listener handles moving the emoji; the gesture
                            // listener gets the editor, border and close button.
                            MultiTouchListener multiTouchListener = photoEditor.createViewState();
                            multiTouchListener.setOnGestureControl(new BorderGestureListener(photoEditor, frmBorder, imgClose));
                            emojiRoot.setOnTouchListener(multiTouchListener);
                            // The view goes through the editor rather than straight into the
                            // layout, so the editor tracks it with its other added views.
                            photoEditor.addViewToLayout(emojiRoot, viewType);
                            activity.titleText.setText(R.string.label_emoji);
                        }
                        // The sheet closes after every tap, even when no emoji was added.
                        ps_EmojiBSFragment.this.dismiss();
                    }
                });
            }
        }

        public EmojiAdapter() {
            Context context = ps_EmojiBSFragment.this.getActivity();
            ArrayList<String> list = new ArrayList<>();
            // each entry is a hex code point behind a two-character prefix
            for (String code : context.getResources().getStringArray(R.array.photo_editor_emoji)) {
                String emoji = "";
                try {
                    // Code points above 0xFFFF come out of toChars as a two-char surrogate pair.
                    int codePoint = Integer.parseInt(code.substring(2), 16);
                    emoji = new String(Character.toChars(codePoint));
                } catch (NumberFormatException e) {
                }
                // An entry that fails to parse still adds an empty string, so positions keep
                // matching the array.
                list.add(emoji);
            }
            this.emojis = list;
        }

        @Override
        public EmojiAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            return new EmojiAdapter.ViewHolder(LayoutUtil.inflate(parent, R.layout.row_emoji_ps, parent, false));
        }

        @Override
        public void onBindViewHolder(EmojiAdapter.ViewHolder viewHolder, int i) {
            viewHolder.emojiText.setText(this.emojis.get(i));
        }

        @Override
        public int getItemCount() {
            return this.emojis.size();
        }
    }

    public EmojiSelectionListener listener;
    /**
     * Only STATE_HIDDEN is handled; sliding needs no response.
     */
    public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // Dragging the sheet away closes the sheet.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                ps_EmojiBSFragment.this.dismiss();
            }
        }
    };

    /**
     * Declares no methods; the adapter casts the listener to ps_EditImageActivity and calls into
     * it directly.
     */
    public interface EmojiSelectionListener {
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        View contentView = View.inflate(getContext(), R.layout.layout_emoji, null);
        dialog.setContentView(contentView);
        // The content's parent is the sheet container, whose CoordinatorLayout params hold the
        // BottomSheetBehavior; the callback is attached only when that behavior exists.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams()).getBehavior();
        if (behavior != null && (behavior instanceof BottomSheetBehavior)) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(this.bottomSheetCallback);
        }
        ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        RecyclerView rvEmoji = (RecyclerView) contentView.findViewById(R.id.rvEmoji);
        // A grid of five columns, filled row by row from the emojis list.
        rvEmoji.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        rvEmoji.setAdapter(new EmojiAdapter());
    }
}
