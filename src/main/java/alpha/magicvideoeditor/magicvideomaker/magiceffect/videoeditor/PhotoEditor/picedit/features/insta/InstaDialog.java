/*
 * Shows a full-screen dialog that places an edited photo over a blurred copy and lets the user
 * pick a frame aspect ratio, a colour behind the photo and a margin around it. The caller must
 * assign photoBitmap and blurBitmap before the view is created, because onCreateView reads them
 * straight into the image views. Three tab labels switch which of the ratio list, background list
 * and padding panel is visible. On save, the wrapper view is drawn into a bitmap, copied on a
 * background task while touches are blocked, and the copy replaces the host editor's image before
 * the dialog dismisses.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.picedit.features.insta;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.picedit.activities.Pe_EditImageActivity;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.picedit.filters.FilterUtils;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.AspectRatio;
import unnamed.BackgroundAdapter;
import unnamed.ColorAdapter;
import unnamed.ColorSelectListener;
import unnamed.EditMode;
import unnamed.RatioAdapter;
import unnamed.ShadowPrefs;

public class InstaDialog extends DialogFragment implements RatioAdapter.Listener,
        BackgroundAdapter.Listener, ColorSelectListener {

    public ConstraintLayout ratioLayout;
    /**
     * instagramPhoto sits inside instagramWrapper over blurView; its margins and padding colour
     * make the visible border.
     */
    public ImageView blurView, instagramPhoto;
    /**
     * The wrapper is what gets drawn on save, so its on-screen size in pixels sets the size of the
     * saved image.
     */
    public FrameLayout instagramWrapper;
    public RecyclerView fixedRatioList, backgroundList;
    public RelativeLayout loadingView;
    /**
     * Panel holding the margin seek bar, shown only while the border tab is active.
     */
    public LinearLayout instagramPadding;
    public TextView ratioText, backgroundText, borderText;
    /**
     * Set in onAttach; setLoading and ImageSaveTask cast it to Pe_EditImageActivity, so the
     * attaching activity must be that class as well as implement EditorHost.
     */
    public EditorHost host;
    /**
     * Both must be assigned before onCreateView runs; they are kept across rotation by the
     * retained instance and released in onDestroy.
     */
    public Bitmap photoBitmap, blurBitmap;

    /**
     * Called by ImageSaveTask on the UI thread before and after the background copy, so the user
     * cannot edit while the result is pending.
     */
    @SuppressLint("WrongConstant")
    public void setLoading(boolean loading) {

        if (loading) {
            // Setting and clearing the flag must stay paired, or the activity stays untouchable
            // after the dialog closes. The host's window is used because the save can end after
            // the dialog was closed, when getActivity() is null.
            ((Pe_EditImageActivity) host).getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingView.setVisibility(View.VISIBLE);
        } else {
            ((Pe_EditImageActivity) host).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // After a rotation the retained dialog is attached to the new activity, which is then
        // the host that gets the framed photo.
        host = (EditorHost) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance and its fields across configuration changes; the view is still
        // rebuilt, so onCreateView runs again and reloads the bitmaps into new views.
        setRetainInstance(true);
    }


    @Override
    @SuppressLint("WrongConstant")
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        // A window feature must be requested before the dialog's content is set, which is why this
        // comes first, before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = layoutInflater.inflate(R.layout.pe_insta_layout, viewGroup, false);
        RatioAdapter ratioAdapter = new RatioAdapter(true);
        // Taps on a ratio item come back to onRatioSelected.
        ratioAdapter.listener = this;
        loadingView = view.findViewById(R.id.loadingView);
        // Hidden until a save starts; setLoading toggles it.
        loadingView.setVisibility(View.GONE);
        fixedRatioList = view.findViewById(R.id.fixed_ratio_list);
        fixedRatioList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        fixedRatioList.setAdapter(ratioAdapter);
        backgroundList = view.findViewById(R.id.rv_background);
        backgroundList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        backgroundList.setAdapter(new BackgroundAdapter(getContext(), this));
        // Starts on the ratio tab: with the background list and the padding panel hidden, only the
        // ratio list shows.
        backgroundList.setVisibility(View.GONE);
        ratioText = view.findViewById(R.id.ratio);
        // Each of the three tab listeners shows its own panel, hides the other two, gives its
        // label white text and the bottom-border drawable, and clears the other labels'
        // backgrounds with resource 0. They mirror each other, so a new tab must be added to all
        // three.
        ratioText.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                fixedRatioList.setVisibility(View.VISIBLE);
                backgroundList.setVisibility(View.GONE);
                instagramPadding.setVisibility(View.GONE);
                ratioText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                ratioText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.border_bottom));
                backgroundText.setTextColor(ContextCompat.getColor(getContext(), R.color.unselected_color));
                borderText.setTextColor(ContextCompat.getColor(getContext(), R.color.unselected_color));
                backgroundText.setBackgroundResource(0);
                borderText.setBackgroundResource(0);
            }
        });
        backgroundText = view.findViewById(R.id.background);
        backgroundText.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                fixedRatioList.setVisibility(View.GONE);
                backgroundList.setVisibility(View.VISIBLE);
                instagramPadding.setVisibility(View.GONE);
                backgroundText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                backgroundText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.border_bottom));
                ratioText.setTextColor(ContextCompat.getColor(getContext(), R.color.unselected_color));
                borderText.setTextColor(ContextCompat.getColor(getContext(), R.color.unselected_color));
                ratioText.setBackgroundResource(0);
                borderText.setBackgroundResource(0);
            }
        });
        // Assigned after the two listeners above that use it; that works because they read the
        // field only when clicked, after onCreateView has returned.
        instagramPadding = view.findViewById(R.id.instagramPadding);
        instagramPadding.setVisibility(View.GONE);
        borderText = view.findViewById(R.id.border);
        borderText.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                instagramPadding.setVisibility(View.VISIBLE);
                fixedRatioList.setVisibility(View.GONE);
                backgroundList.setVisibility(View.GONE);
                borderText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                borderText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.border_bottom));
                backgroundText.setTextColor(ContextCompat.getColor(getContext(), R.color.unselected_color));
                ratioText.setTextColor(ContextCompat.getColor(getContext(), R.color.unselected_color));
                backgroundText.setBackgroundResource(0);
                ratioText.setBackgroundResource(0);
            }
        });
        RecyclerView colorList =  view.findViewById(R.id.rv_colors);
        colorList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        colorList.setHasFixedSize(true);
        // Colour taps come back to onColorSelected.
        colorList.setAdapter(new ColorAdapter(getContext(), this, true));
        SeekBar paddingInsta = view.findViewById(R.id.paddingInsta);
        paddingInsta.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The seek bar value is converted from dp to pixels and applied as the same margin
                // on all four sides, shrinking the photo inside the fixed-size wrapper so more of
                // the blurred background shows.
                int margin = ShadowPrefs.dpToPx(getContext(), progress);
                // The cast relies on the photo's parent being a FrameLayout, the wrapInstagram
                // view.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) instagramPhoto.getLayoutParams();
                layoutParams.setMargins(margin, margin, margin, margin);
                instagramPhoto.setLayoutParams(layoutParams);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        instagramPhoto = view.findViewById(R.id.instagramPhoto);
        instagramPhoto.setImageBitmap(photoBitmap);
        instagramPhoto.setAdjustViewBounds(true);
        // Screen size in pixels, used to size the wrapper before any ratio is chosen.
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        ratioLayout = view.findViewById(R.id.ratioLayout);
        blurView = view.findViewById(R.id.blurView);
        blurView.setImageBitmap(blurBitmap);
        instagramWrapper = view.findViewById(R.id.wrapInstagram);
        // The wrapper starts as a square as wide as the screen, e.g. 1080 by 1080 on a
        // 1080-pixel-wide screen, which is the 1:1 frame until another ratio is picked.
        instagramWrapper.setLayoutParams(new ConstraintLayout.LayoutParams(point.x, point.x));
        // Center the wrapper inside the ratio layout on all four sides
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(ratioLayout);
        constraintSet.connect(instagramWrapper.getId(), ConstraintSet.TOP, ratioLayout.getId(), ConstraintSet.TOP, 0);
        constraintSet.connect(instagramWrapper.getId(), ConstraintSet.LEFT, ratioLayout.getId(), ConstraintSet.LEFT, 0);
        constraintSet.connect(instagramWrapper.getId(), ConstraintSet.BOTTOM, ratioLayout.getId(), ConstraintSet.BOTTOM, 0);
        constraintSet.connect(instagramWrapper.getId(), ConstraintSet.RIGHT, ratioLayout.getId(), ConstraintSet.RIGHT, 0);
        constraintSet.applyTo(ratioLayout);
        view.findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                dismiss();
            }
        });
        view.findViewById(R.id.imgSave).setOnClickListener(new View.OnClickListener() {

            public void onClick(View view)  {
                // The bitmap matches the wrapper's current on-screen size, not the source photo's
                // size; createBitmap throws if either size is zero, so this needs the wrapper to
                // have been laid out.
                Bitmap bitmap = Bitmap.createBitmap(instagramWrapper.getWidth(), instagramWrapper.getHeight(), Bitmap.Config.ARGB_8888);
                instagramWrapper.draw(new Canvas(bitmap));
                // Copying and recycling happen off the UI thread; the result comes back in
                // onPostExecute.
                new ImageSaveTask().execute(bitmap);
            }
        });
        return view;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Not at onDestroyView: the retained dialog's view is rebuilt from these bitmaps after a
        // rotation. blurBitmap is recycled here, so it must not be shared with another view that
        // outlives this dialog. photoBitmap is only dereferenced.
        if (blurBitmap != null) {
            blurBitmap.recycle();
            blurBitmap = null;
        }
        photoBitmap = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Makes the dialog window fill the screen with a black backdrop; getDialog returns
            // null when the fragment is not shown as a dialog, hence the check.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // Fits the wrapper into the available area for the chosen aspect ratio
    @Override
    public void onRatioSelected(AspectRatio aspectRatio) {

        // Screen width caps the frame's width; the current height of ratioLayout caps its height.
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        // This is zero before layout, so the method relies on being called from a user tap after
        // the view is on screen.
        int height = ratioLayout.getHeight();
        int[] calculate;
        // Tall ratio: fit to the layout height first. If getRatio() returns 0.5625 and the height
        // is 1600, width is 900; on a 1080 screen 900 fits, giving 900 by 1600. If the width would
        // pass the screen width, the width is pinned to the screen and the height derived from it.
        if (aspectRatio.height > aspectRatio.width) {
            int width = (int) (((float) height) * aspectRatio.getRatio());
            int screenWidth = point.x;
            if (width < screenWidth) {
                calculate = new int[]{width, height};
            } else {
                calculate = new int[]{screenWidth, (int) (screenWidth / aspectRatio.getRatio())};
            }
        } else {
            // Wide or square ratio: fit to the screen width first. With getRatio() 1.0, a 1080
            // screen and height 1600, fittedHeight is 1080, which fits, giving 1080 by 1080; if it
            // passed the layout height, the height is pinned and the width derived.
            int fittedHeight = (int) (((float) point.x) / aspectRatio.getRatio());
            if (fittedHeight > height) {
                calculate = new int[]{(int) (((float) height) * aspectRatio.getRatio()), height};
            } else {
                calculate = new int[]{point.x, fittedHeight};
            }
        }
        // New layout params carry no constraints, so they are connected again to all four sides of
        // ratioLayout to keep the wrapper centred.
        instagramWrapper.setLayoutParams(new ConstraintLayout.LayoutParams(calculate[0], calculate[1]));
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(ratioLayout);
        constraintSet.connect(instagramWrapper.getId(), ConstraintSet.TOP, ratioLayout.getId(), ConstraintSet.TOP, 0);
        constraintSet.connect(instagramWrapper.getId(), ConstraintSet.LEFT, ratioLayout.getId(), ConstraintSet.LEFT, 0);
        constraintSet.connect(instagramWrapper.getId(), ConstraintSet.BOTTOM, ratioLayout.getId(), ConstraintSet.BOTTOM, 0);
        constraintSet.connect(instagramWrapper.getId(), ConstraintSet.RIGHT, ratioLayout.getId(), ConstraintSet.RIGHT, 0);
        constraintSet.applyTo(ratioLayout);
    }

    @Override
    public void onColorSelected(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // adapter must pass colour strings in a form it accepts.
        instagramPhoto.setBackgroundColor(Color.parseColor(color));
        // The exact string for fully transparent removes the padding; any other colour gets 3 dp
        // of padding so the colour shows as a thin border around the photo.
        if (!color.equals("#00000000")) {
            int v = ShadowPrefs.dpToPx(getContext(), 3);
            instagramPhoto.setPadding(v, v, v, v);
        } else {
            instagramPhoto.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread,
     * so only the copy and recycle happen off the UI thread.
     */
    public class ImageSaveTask extends AsyncTask<Bitmap, Object, Bitmap> {

        public void onPreExecute() {
            setLoading(true);
        }

        public Bitmap doInBackground(Bitmap... bitmapArr) {
            // Only the clone leaves this method; the bitmap drawn from the wrapper is recycled
            // right after, so it must not be used elsewhere once the task starts.
            Bitmap cloneBitmap = FilterUtils.cloneBitmap(bitmapArr[0]);
            bitmapArr[0].recycle();
            bitmapArr[0] = null;
            return cloneBitmap;
        }

        public void onPostExecute(Bitmap bitmap) {
            // Touch is restored before dismiss, keeping the flag set in onPreExecute paired with
            // this clear.
            setLoading(false);
            ((Pe_EditImageActivity) host).photoEditorView.setImageSource(bitmap);
            ((Pe_EditImageActivity) host).currentMode = EditMode.NONE;
            ((Pe_EditImageActivity) host).updateLayout();
            // Dismissed only after the host has the new image, so closing the dialog does not lose
            // the result.
            dismiss();
        }
    }
    /**
     * Has no methods; onAttach casts the context to it, so an activity that does not implement it
     * fails with ClassCastException on attach.
     */
    public interface EditorHost
    {

    }
}
