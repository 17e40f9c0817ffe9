/*
 * Hosts the photo effect controls and renders the chosen settings onto a copy of a source bitmap,
 * then hands the result to a callback. Thumbnail rows in RecyclerViews write indexes into the
 * shared ImageParameter params through their value listeners, and the seek bar writes whichever
 * adjustment params.adjustMode picks. A pick, or letting go of the slider, calls runRender, which
 * starts a RenderTask unless one is already running. The task copies sourceBitmap into
 * resultBitmap on a worker thread, adds the optional stack blur and tilt mask, then applyAll runs
 * the effect switch, colour matrix, HDR adjustments, overlay, texture and border in that order,
 * and onPostExecute passes resultBitmap to fxCallback. Three static flags set by the category row
 * shift the selected effect index into other blocks of the same switch. setSourceBitmap and
 * fxCallback must be set, and onActivityCreated must have run, before a render starts.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.editimage;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.editimage.Effectparam.HdrLightHelper;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.editimage.Effectparam.HdrParameter;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.photofilters.FilterPack;

import unnamed.EffectConfig;
import unnamed.BlurHelper;
import unnamed.ContrastFilter;
import unnamed.GrayscaleFilter;
import unnamed.SepiaFilter;
import unnamed.VignetteFilter;
import unnamed.BlurFilter;
import unnamed.TiltShiftFilter;
import unnamed.NeonFilter;
import unnamed.ChannelFilter;
import unnamed.InvertFilter;
import unnamed.OldFilter;
import unnamed.SharpenFilter;
import unnamed.LightFilter;
import unnamed.LomoFilter;
import unnamed.HdrFilter;
import unnamed.EffectProcessor;
import unnamed.ImageFilters;
import unnamed.FilterStep;
import unnamed.LayoutUtil;
import unnamed.ThumbAdapter;

/**
 * A render dereferences sourceBitmap in doInBackground and fxCallback in onPostExecute, so a host
 * has to call setSourceBitmap and assign fxCallback before any pick, slider release or refreshAll
 * can start a RenderTask.
 */
public class ClgImageEffectFragment extends Fragment {

    static {
        // Runs once, when the class is loaded and before any instance exists. If the library
        // cannot be found, class initialisation fails with UnsatisfiedLinkError, so the fragment
        // cannot be created at all.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * The unedited input. Each render starts again from it, so effects never stack from one render
     * to the next.
     */
    public Bitmap sourceBitmap;
    /**
     * The output, reused between renders: doInBackground copies the source into it when it is null
     * and otherwise draws the source over it. applyAll swaps in a new bitmap when the colour
     * matrix stage runs, and onPostExecute delivers whichever bitmap this field holds at the end.
     */
    public Bitmap resultBitmap;
    /**
     * Holds the preset list that applyAll reads for effect indexes above 37. applyAll creates it
     * on demand if it is still null.
     */
    public HdrLightHelper hdrHelper;

    public ViewSwitcher viewSwitcher;
    /**
     * Flipper whose children 0 to 4 are the control panels that showControl switches between.
     */
    public ViewFlipper controlContainer;
    /**
     * effectRecycler shows the two-item category row. effect1Recycler shows effect1Adapter, which
     * a category click can replace with a new adapter built from a different thumbnail set.
     */
    public RecyclerView effectRecycler, effect1Recycler;
    /**
     * Both arrays are filled lazily by highlightTab, four entries each, so index i in one matches
     * index i in the other.
     */
    public LinearLayout[] tabButtons;
    public ImageView[] tabIcons;

    /**
     * The four slide animations are loaded in onActivityCreated. showControl pairs an in and an
     * out animation so a panel with a higher index slides in from the right and a lower one from
     * the left.
     */
    public Animation slideInLeft;

    public Animation slideOutLeft;

    public Animation slideInRight;

    public Animation slideOutRight;

    /**
     * Each ThumbAdapter is paired with a value listener that writes the picked index into params.
     * The pairing does not follow the listener names: borderAdapter gets TextureValueListener,
     * which writes borderIndex, and textureAdapter gets EffectValueListener, which writes
     * textureIndex.
     */
    public ThumbAdapter borderAdapter;
    public ThumbAdapter textureAdapter;
    public ThumbAdapter effect1Adapter;
    /**
     * Category row. Its clicks set the static effect flags and switch panels; they do not render
     * anything themselves.
     */
    public EffectAdapter effectAdapter;
    public ThumbAdapter overlayAdapter;
    public ThumbAdapter filterAdapter;


    public SeekBar seekBar;
    public TextView seekHint;
    /**
     * The most recent task. runRender checks its status so that at most one render runs at a time.
     */
    public RenderTask renderTask;
    public Context appContext = null;
    public int defaultTab = 4;
    /**
     * These flags pick which block of the effect switch a selected index lands in. EffectAdapter
     * sets them, a filter row pick clears them, and RenderTask reads them.
     */
    public static boolean effectEnabled = false;
    public static boolean textureEnabled = false;
    public static boolean blendEnabled = false;
    /**
     * Static, so the static applyEffect and the FilterPack calls can reach it. onAttach,
     * onActivityCreated and applyEffect each assign it, and highlightTab reads it to resolve tab
     * colours.
     */
    public static Activity activity;
    /**
     * Called on the main thread after each render that finishes while the fragment is still added.
     */
    public ClgImageEffectFragment.FxCallback fxCallback;
    /**
     * Cached by setSourceBitmap. applyAll compares them with an overlay's size to decide whether
     * to rotate it by 90 degrees.
     */
    public int sourceWidth;
    public int sourceHeight;
    /**
     * Created and shown in onPreExecute; dismissed in onPostExecute or onCancelled.
     */
    public Dialog loaderDialog;
    /**
     * Static and shared. applyEffect and applyEffectInPlace replace it on every call, and
     * applyPreset appends a filter step to whichever instance it holds at that moment.
     */
    public static EffectProcessor processor;

    /**
     * The reference set of values for applyIfChanged. When any field differs from params, that
     * method calls params.copyFrom with this object and renders again.
     */
    public ImageParameter lastParams = new ImageParameter();
    /**
     * The live settings: effect, border, overlay and texture indexes, the slider adjustments and
     * the tilt. onActivityCreated restores it and onSaveInstanceState saves it under the
     * effect_bundle_name key.
     */
    public ImageParameter params;
    /**
     * Reused on every slider move to measure the hint text, so no new Rect is allocated per event.
     */
    public Rect textBounds = new Rect();
    /**
     * The hint's layout params, cached on the first slider move. The left margin is then rewritten
     * on each move so the number stays centred over the thumb.
     */
    public LinearLayout.LayoutParams labelParams;
    /**
     * With the default of -1, the calls in onActivityCreated match no panel branch in showControl,
     * and highlightTab leaves every tab icon white.
     */
    public int initialEffect = -1;
    public float[] autoParams;
    public SeekBar.OnSeekBarChangeListener seekListener = new SeekBarListener();

    /**
     * Looked up lazily by showControl. It is hidden on every call and shown again only for tab
     * indexes 4 to 12.
     */
    public View autoButton;
    public LinearLayout cancelYesButton;
    public static Paint sepiaPaint = null;

    public static Paint grayPaint = null;

    /**
     * 21 names, with "None" at index 0, so index n of this array matches case n - 1 of the effect
     * switches. The length plus 16 gives 37, the raw index above which the switches fall back to
     * 0.
     */
    public static String effectNames[] = {"None", "Gray", "Sepia", "Gotham", "Relief", "Average Blur", "Oil", "Neon", "Pixelate",
            "Tv", "Invert", "Block", "Old", "Sharpen", "Light", "Lomo", "Hdr", "Gaussian Blur", "Soft Glow", "Sketch", "Motion Blur"};

    public Bitmap scaledCache;
    public BlurHelper blurHelper;

    /**
     * Pushes the indexes in params into the adapters' selection highlights. Both effect1Adapter
     * and filterAdapter take effectIndex, because the two rows share that one field.
     */
    public void refreshAdapters() {
        // Sync adapter selections with params
        textureAdapter.setSelected(params.textureIndex);
        borderAdapter.setSelected(params.borderIndex);
        overlayAdapter.setSelected(params.overlayIndex);
        effect1Adapter.setSelected(params.effectIndex);
        filterAdapter.setSelected(params.effectIndex);
    }

    public ClgImageEffectFragment() {
    }

    /**
     * Maps a tab request to a flipper panel. Tabs 0 to 3 show panels 0 to 3, tab 13 shows panel 4
     * and highlights tab 3, and tabs 4 to 12 also show panel 4 but make the auto button visible.
     * Tab 3 highlights icon 2, the same icon as tab 2. Any other value, such as -1, only runs the
     * common first steps.
     */
    public void showControl(int tabIndex) {
        cancelYesButton.setVisibility(View.VISIBLE);
        // Child 0 of the switcher holds the control panels. onActivityCreated switches to child 1
        // right after its own call to this method.
        viewSwitcher.setDisplayedChild(0);

        if (autoButton == null) {
            autoButton = this.getView().findViewById(R.id.button_auto_set_parameters);
        }

        int currentIndex;
        // The button is hidden first so that only the 4 to 12 branch can leave it visible.
        autoButton.setVisibility(View.INVISIBLE);
        // The panel shown now decides the slide direction. For example, moving from panel 3 to
        // panel 1 slides in from the left.
        currentIndex = this.controlContainer.getDisplayedChild();

        if (tabIndex == 0) {
            highlightTab(0);
            if (currentIndex == 0) {
                // The tab highlight has already been set, so a repeat tap re-highlights the tab
                // without restarting the animation.
                return;
            }
            controlContainer.setInAnimation(slideInLeft);
            controlContainer.setOutAnimation(slideOutRight);
            this.controlContainer.setDisplayedChild(0);
        }

        if (tabIndex == 1) {
            highlightTab(1);
            if (currentIndex == 1) {
                return;
            }
            if (currentIndex == 0) {
                this.controlContainer.setInAnimation(slideInRight);
                this.controlContainer.setOutAnimation(slideOutLeft);
            } else {
                this.controlContainer.setInAnimation(slideInLeft);
                this.controlContainer.setOutAnimation(slideOutRight);
            }
            this.controlContainer.setDisplayedChild(1);
        }

        if (tabIndex == 2) {
            highlightTab(2);
            if (currentIndex == 2) {
                return;
            }
            // Panels 3 and 4 are to the right of panel 2, so coming back from them slides left.
            // Coming from 0 or 1 slides right.
            if (currentIndex == 3 || currentIndex == 4) {
                this.controlContainer.setInAnimation(slideInLeft);
                this.controlContainer.setOutAnimation(slideOutRight);
            } else {
                this.controlContainer.setInAnimation(slideInRight);
                this.controlContainer.setOutAnimation(slideOutLeft);
            }
            this.controlContainer.setDisplayedChild(2);
        }

        if (tabIndex == 3) {
            highlightTab(2);
            if (currentIndex == 3) {
                return;
            }
            if (currentIndex == 4) {
                this.controlContainer.setInAnimation(slideInLeft);
                this.controlContainer.setOutAnimation(slideOutRight);
            } else {
                this.controlContainer.setInAnimation(slideInRight);
                this.controlContainer.setOutAnimation(slideOutLeft);
            }
            this.controlContainer.setDisplayedChild(3);
        }
        if (tabIndex == 13) {
            highlightTab(3);
            if (currentIndex == 4) {
                return;
            }
            // Only a child above index 4 counts as lying to the right of panel 4. From any lower
            // panel, panel 4 slides in from the right.
            if (currentIndex > 4) {
                this.controlContainer.setInAnimation(slideInLeft);
                this.controlContainer.setOutAnimation(slideOutRight);
            } else {
                this.controlContainer.setInAnimation(slideInRight);
                this.controlContainer.setOutAnimation(slideOutLeft);
            }
            this.controlContainer.setDisplayedChild(4);
        }
        // These tabs share panel 4 and always slide in from the right. No animation is set when
        // panel 4 is already showing, and then the panel stays as it is.
        if (tabIndex == 4 || tabIndex == 6 || tabIndex == 7 || tabIndex == 5 || tabIndex == 8 || tabIndex == 9 || tabIndex == 10 || tabIndex == 11 || tabIndex == 12) {
            highlightTab(3);
            autoButton.setVisibility(View.VISIBLE);
            if (currentIndex != 4) {
                this.controlContainer.setInAnimation(slideInRight);
                this.controlContainer.setOutAnimation(slideOutLeft);
                this.controlContainer.setDisplayedChild(4);
            }
        }
    }

    /**
     * Tints every tab icon white, then tints the requested one with the accent colour. A negative
     * index leaves all four white. The index must not exceed 3, because both arrays hold four
     * entries.
     */
    public final void highlightTab(int tabIndex) {
        // The first call looks up the four tab views. This needs getView() to be non-null, so the
        // method is only usable after onCreateView.
        if (tabButtons == null) {
            tabButtons = new LinearLayout[4];
            tabIcons = new ImageView[4];
            tabButtons[0] = this.getView().findViewById(R.id.button_fx);
            tabIcons[0] = this.getView().findViewById(R.id.img_fx);
            tabButtons[1] = this.getView().findViewById(R.id.button_effect);
            tabIcons[1] = this.getView().findViewById(R.id.img_effect);
            tabButtons[2] = this.getView().findViewById(R.id.button_texture);
            tabIcons[2] = this.getView().findViewById(R.id.img_texture);
            tabButtons[3] = this.getView().findViewById(R.id.button_tilt_shift);
            tabIcons[3] = this.getView().findViewById(R.id.img_blur);
        }
        for (ImageView tabIcon : tabIcons) {
            tabIcon.setColorFilter(ContextCompat.getColor(activity, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
        }

        if (tabIndex >= 0) {
            tabIcons[tabIndex].setColorFilter(ContextCompat.getColor(activity, R.color.colorAccentLight), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Nulling resultBitmap makes the next render copy the new source rather than draw it into a
     * bitmap sized for the old one; nulling scaledCache makes it blur the new source for the tilt.
     */
    public void setSourceBitmap(Bitmap source) {
        this.sourceBitmap = source;
        // Stored so applyAll can compare the source's orientation with an overlay's, without
        // touching the bitmap on the worker thread.
        sourceWidth = this.sourceBitmap.getWidth();
        sourceHeight = this.sourceBitmap.getHeight();
        resultBitmap = null;
        scaledCache = null;
    }

    /**
     * Copies the current selection of each thumbnail row into params, then starts a render.
     * effectIndex is assigned twice, and the value from effect1Adapter wins, so both select
     * listeners set effect1Adapter.selectedIndex to the picked position before they call this
     * method.
     */
    public void syncParams() {

        params.effectIndex = filterAdapter.selectedIndex;
        params.borderIndex = borderAdapter.selectedIndex;
        params.textureIndex = textureAdapter.selectedIndex;
        params.overlayIndex = overlayAdapter.selectedIndex;
        params.effectIndex = effect1Adapter.selectedIndex;


        runRender();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // params has to exist before the adapters below are built, because their initial
        // selections come from it.
        super.onActivityCreated(savedInstanceState);

        // Saved state takes priority over the fragment arguments, so a rotation keeps the user's
        // edits and not the starting values.
        if (savedInstanceState != null) {
            this.params = savedInstanceState.getParcelable(this.getString(R.string.effect_bundle_name));
        } else if (this.getArguments() != null) {
            this.params = this.getArguments().getParcelable(this.getString(R.string.effect_bundle_name));
        }

        // When neither bundle holds the parcelable, the render starts from a fresh default
        // ImageParameter.
        if (this.params == null) {
            this.params = new ImageParameter();
        }

        this.appContext = this.getActivity();
        activity = this.getActivity();
        // Builds two static colour-matrix paints: a sepia matrix and a zero-saturation grey. Each
        // time the fragment's activity is created, both are rebuilt.
        sepiaPaint = new Paint();
        ColorMatrix sepiaMatrix = new ColorMatrix();
        float[] mat = new float[]
                {
                        .393f, .769f, .189f, 0, 0,
                        .349f, .686f, .168f, 0, 0,
                        .272f, .534f, .131f, 0, 0,
                        0, 0, 0, 1, 0,
                        0, 0, 0, 0, 1
                };
        sepiaMatrix.set(mat);
        sepiaPaint.setColorFilter(new ColorMatrixColorFilter(sepiaMatrix));

        grayPaint = new Paint();
        ColorMatrix grayMatrix = new ColorMatrix();
        // A saturation of 0 maps each pixel to its luminance, which gives the grey paint.
        grayMatrix.setSaturation(0);
        grayPaint.setColorFilter(new ColorMatrixColorFilter(grayMatrix));

        // Each row gets its thumbnail set, a select listener that triggers a render, and the
        // accent colour for the highlight. The last argument is true while EffectConfig.unlocked
        // is false. The select listeners allow a position only when unlocked is true or the
        // position is within a free item limit.
        this.borderAdapter = new ThumbAdapter(EffectConfig.borderThumbs, new BorderClickListener(), R.color.white, R.color.colorAccentLight, 100, !(EffectConfig.unlocked));
        this.borderAdapter.valueListener = new TextureValueListener();
        this.textureAdapter = new ThumbAdapter(EffectConfig.textureThumbs, new BorderClickListener(), R.color.white, R.color.colorAccentLight, 100, !(EffectConfig.unlocked));
        this.textureAdapter.valueListener = new EffectValueListener();
        this.effect1Adapter = new ThumbAdapter(EffectConfig.effectThumbs, new ClgImageEffectFragment.EffectSelectListener(), R.color.white, R.color.colorAccentLight, 100, !EffectConfig.unlocked);
        this.effect1Adapter.valueListener = new EffectIndexListener();

        // Only two labels are passed. getItemCount returns the label count, so the category row
        // binds positions 0 and 1.
        this.effectAdapter = new EffectAdapter(new String[]{"Light", "Black and white"}, this.appContext);
        this.overlayAdapter = new ThumbAdapter(EffectConfig.overlayThumbs, new OverlayClickListener(), R.color.white, R.color.colorAccentLight, 100, !(EffectConfig.unlocked));
        this.overlayAdapter.valueListener = new OverlayValueListener();

        this.filterAdapter = new ThumbAdapter(EffectConfig.filterThumbs, new FilterSelectListener(), R.color.white, R.color.colorAccentLight, 100, !(EffectConfig.unlocked));
        this.filterAdapter.valueListener = new FilterIndexListener();

        // Every RecyclerView gets its own horizontal LinearLayoutManager, because one layout
        // manager cannot be attached to two RecyclerViews.
        RecyclerView borderRecycler = this.getView().findViewById(R.id.border_RecyclerView);
        LinearLayoutManager llm = new LinearLayoutManager(this.appContext);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        borderRecycler.setLayoutManager(llm);
        borderRecycler.setAdapter(this.borderAdapter);
        borderRecycler.setItemAnimator(new DefaultItemAnimator());
        RecyclerView textureRecycler = this.getView().findViewById(R.id.texture_RecyclerView);
        llm = new LinearLayoutManager(this.appContext);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        textureRecycler.setLayoutManager(llm);
        textureRecycler.setAdapter(this.textureAdapter);
        textureRecycler.setItemAnimator(new DefaultItemAnimator());

        this.effectRecycler = this.getView().findViewById(R.id.effect_RecyclerView);
        llm = new LinearLayoutManager(this.appContext);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.effectRecycler.setLayoutManager(llm);
        this.effectRecycler.setAdapter(this.effectAdapter);
        this.effectRecycler.setItemAnimator(new DefaultItemAnimator());

        RecyclerView overlayRecycler = this.getView().findViewById(R.id.overlay_RecyclerView);
        llm = new LinearLayoutManager(this.appContext);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        overlayRecycler.setLayoutManager(llm);
        overlayRecycler.setAdapter(this.overlayAdapter);
        overlayRecycler.setItemAnimator(new DefaultItemAnimator());
        this.effect1Recycler = this.getView().findViewById(R.id.effect1_RecyclerView);
        llm = new LinearLayoutManager(this.appContext);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.effect1Recycler.setLayoutManager(llm);
        this.effect1Recycler.setAdapter(this.effect1Adapter);
        this.effect1Recycler.setItemAnimator(new DefaultItemAnimator());

        RecyclerView filterRecycler = this.getView().findViewById(R.id.filter_RecyclerView);
        llm = new LinearLayoutManager(this.appContext);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        filterRecycler.setLayoutManager(llm);
        filterRecycler.setAdapter(this.filterAdapter);
        filterRecycler.setItemAnimator(new DefaultItemAnimator());
        // Restores each row's highlight from params, so after a rotation the rows show the
        // restored picks.
        this.textureAdapter.setSelected(this.params.textureIndex);
        this.effect1Adapter.setSelected(this.params.effectIndex);
        this.borderAdapter.setSelected(this.params.borderIndex);
        this.overlayAdapter.setSelected(this.params.overlayIndex);

        // A stored index past the end of the filter row is reset to 0, so the filter highlight
        // stays in range.
        if (this.params.effectIndex >= this.filterAdapter.getItemCount())
            this.params.effectIndex = 0;

        this.filterAdapter.setSelected(this.params.effectIndex);

        // Created here so the processor exists before the first render. applyEffect and
        // applyEffectInPlace replace it anyway.
        processor = new EffectProcessor(this.appContext);
        this.viewSwitcher = this.getView().findViewById(R.id.viewswitcher);
        this.controlContainer = this.getView().findViewById(R.id.control_container);
        cancelYesButton = this.getView().findViewById(R.id.lnr_cancel_yes);
        this.effectRecycler = this.getView().findViewById(R.id.effect_RecyclerView);
        this.effect1Recycler = this.getView().findViewById(R.id.effect1_RecyclerView);
        this.slideInLeft = AnimationUtils.loadAnimation(activity, R.anim.slide_in_left);
        this.slideOutLeft = AnimationUtils.loadAnimation(activity, R.anim.slide_out_left);
        this.slideInRight = AnimationUtils.loadAnimation(activity, R.anim.slide_in_right);
        this.slideOutRight = AnimationUtils.loadAnimation(activity, R.anim.slide_out_right);

        // With initialEffect at -1 this only shows the cancel and confirm bar, selects switcher
        // child 0 and hides the auto button. The next line then shows child 1.
        this.showControl(this.initialEffect);
        this.viewSwitcher.setDisplayedChild(1);
        this.highlightTab(this.initialEffect);
        this.seekBar = this.getView().findViewById(R.id.seek_bar_adjustment);
        // From here on, a slider move writes into params, and letting go starts a render.
        this.seekBar.setOnSeekBarChangeListener(this.seekListener);
        hdrHelper = new HdrLightHelper(appContext);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.appContext = this.getActivity();
        ClgImageEffectFragment.activity = this.getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.getResources().getDimension(R.dimen.thumb_save_size);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.horizontal_effect_fragment, container, false);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Uses the same key that onActivityCreated reads, so the current picks and slider values
        // survive recreation.
        outState.putParcelable(this.getString(R.string.effect_bundle_name), this.params);
        super.onSaveInstanceState(outState);
    }

    /**
     * Compares every scalar field and the tilt of params with lastParams. If anything differs, it
     * calls params.copyFrom with lastParams, resets the texture, border, overlay and filter
     * highlights from params, and renders. When all fields match, nothing is changed and no render
     * starts.
     */
    public final void applyIfChanged() {
        boolean same = (this.params.contrast == this.lastParams.contrast) && (this.params.brightness == this.lastParams.brightness) && (this.params.exposure == this.lastParams.exposure) && (this.params.saturation == this.lastParams.saturation) && (this.params.hue == this.lastParams.hue) && (this.params.vignette == this.lastParams.vignette);
        same = same && this.params.blurRadius == this.lastParams.blurRadius;
        same = same && (this.params.highlight == this.lastParams.highlight) && (this.params.shadow == this.lastParams.shadow) && (this.params.borderIndex == this.lastParams.borderIndex) && (this.params.effectIndex == this.lastParams.effectIndex) && (this.params.overlayIndex == this.lastParams.overlayIndex) && (this.params.textureIndex == this.lastParams.textureIndex);

        // True when both tilts are null or both are present. When exactly one is null, the else
        // branch marks the parameters as changed.
        if ((this.params.tilt != null || this.lastParams.tilt == null) && (this.params.tilt == null || this.lastParams.tilt != null)) {
            // Reduces to both tilts being non-null. Two null tilts leave same unchanged.
            if ((this.params.tilt != null || this.lastParams.tilt != null) && this.params.tilt != null && this.lastParams.tilt != null) {
                same = same && this.params.tilt.mode == this.lastParams.tilt.mode;
                // The matrices are compared only when both exist. A matrix missing on either side
                // skips this check, and the mode comparison above decides the tilt.
                if (this.params.tilt.matrix != null && this.lastParams.tilt.matrix != null) {
                    // Matrix.getValues fills a 3x3 matrix as nine floats in row order.
                    float[] myMatrix = new float[9];
                    float[] lastMatrix = new float[9];
                    this.params.tilt.matrix.getValues(myMatrix);
                    this.lastParams.tilt.matrix.getValues(lastMatrix);
                    boolean matrixSame = true;

                    for (int i = 0; i < 9; ++i) {
                        if (myMatrix[i] != lastMatrix[i]) {
                            matrixSame = false;
                            break;
                        }
                    }

                    same = same && matrixSame;
                }
            }
        } else {
            same = false;
        }

        if (!same) {
            this.params.copyFrom(this.lastParams);
            this.textureAdapter.setSelected(this.params.textureIndex);
            this.borderAdapter.setSelected(this.params.borderIndex);
            this.overlayAdapter.setSelected(this.params.overlayIndex);
            // The same clamp as in onActivityCreated, so the filter row highlight stays in range
            // after the copy.
            if (this.params.effectIndex >= this.filterAdapter.getItemCount())
                this.params.effectIndex = 0;
            this.filterAdapter.setSelected(this.params.effectIndex);
            this.runRender();
        }

    }

    /**
     * Starts a new RenderTask unless the last one is still running. A request made during a render
     * is dropped, so a value changed mid-render is drawn only when the next request arrives.
     */
    public void runRender() {
        if (this.renderTask == null || this.renderTask.getStatus() != AsyncTask.Status.RUNNING) {
            this.renderTask = new RenderTask();
            try {
                // A task can be executed only once, so each request builds a new one. Any
                // exception thrown by execute is ignored, and that render simply does not happen.
                this.renderTask.execute();
            } catch (Exception ex) {
            }
        }
    }


    /**
     * Restores the default parameters and updates the rows and the slider to match. It does not
     * start a render.
     */
    public void resetEffect() {
        this.params.reset();
        this.refreshAdapters();
        this.updateSeekBar();
    }

    /**
     * The same as resetEffect without the reset, plus a render of the current parameters.
     */
    public void refreshAll() {
        this.updateSeekBar();
        this.refreshAdapters();
        this.runRender();
    }

    /**
     * The inverse of the slider mapping in SeekBarListener. It sets the slider from the adjustment
     * that adjustMode selects, with 50 as the centre. For example, brightness 100 came from slider
     * 70 ((70 - 50) * 5), and 50 + 100 / 5 brings it back to 70. Brightness -60 came from slider
     * 30, and 50 + (-60) / 3 gives 30.
     */
    public void updateSeekBar() {
        int progress = 50;
        if (this.params.adjustMode == 0) {
            if (this.params.brightness < 0) {
                progress += this.params.brightness / 3;
            } else {
                progress += this.params.brightness / 5;
            }
        } else if (this.params.adjustMode == 1) {
            // Contrast and saturation use a step of 2, so a contrast of 40 puts the slider at 70.
            progress += this.params.contrast / 2;
        } else if (this.params.adjustMode == 2) {
            progress += this.params.saturation / 2;
        } else if (this.params.adjustMode == 3) {
            // Exposure is stored as the raw slider position, so no offset is added.
            progress = this.params.exposure;
        } else if (this.params.adjustMode == 4) {
            progress += this.params.hue;
        } else if (this.params.adjustMode == 5) {
            // Vignette 0.3 gives slider 30.
            progress = (int) (this.params.vignette * 100);
        } else if (this.params.adjustMode == 6) {
            // The listener stores radius = progress / 4, truncated, so a radius of 6 puts the
            // slider at 24, even if it was set anywhere from 24 to 27.
            progress = this.params.blurRadius * 4;
        } else if (this.params.adjustMode == 7) {
            // Highlight and shadow store (progress - 50) / 255, so multiplying by 255 and adding
            // 50 recovers the slider position.
            progress = (int) (50 + this.params.highlight * 255);
        } else if (this.params.adjustMode == 8) {
            progress = (int) (50 + this.params.shadow * 255);
        }

        // An adjustMode outside 0 to 8 leaves the slider at the centre, 50.
        this.seekBar.setProgress(progress);
    }

    /**
     * A JNI method that writes its results into the caller's array. It can only be called once a
     * native library that provides it has been loaded.
     */
    public static native void calculateAutoParameters(Bitmap bitmap, float[] result);

    /**
     * Builds a new bitmap of the same size and config. Each pixel becomes its luminance grey plus
     * value times a per-channel factor, with each channel capped at 255 and alpha kept. For pixel
     * (100, 150, 200) with value 5 and factors 5, 0, 10: grey = 30 + 88.5 + 22 = 140, so the
     * result is (165, 140, 190).
     */
    public static Bitmap colorTint(Bitmap bitmap, int value, double r, double g, double b) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap outputBitmap = Bitmap.createBitmap(width, height, bitmap.getConfig());
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                int pixel = bitmap.getPixel(i, j);
                int alpha = android.graphics.Color.alpha(pixel);
                int red = android.graphics.Color.red(pixel);
                int green = android.graphics.Color.green(pixel);
                int blue = android.graphics.Color.blue(pixel);
                // Weighted luminance, truncated to int. The weights add up to 1, so a pixel whose
                // three channels are equal keeps its level.
                int gray = (int) (red * .3 + green * .59 + blue * .11);
                red = (int) (value * r + gray);
                // Only the upper bound is clamped. This is enough while value and the factors are
                // non-negative, as they are in every call in this class.
                if (red > 255) {
                    red = 255;
                }
                green = (int) (value * g + gray);
                if (green > 255) {
                    green = 255;
                }
                blue = (int) (value * b + gray);
                if (blue > 255) {
                    blue = 255;
                }
                outputBitmap.setPixel(i, j, android.graphics.Color.argb(alpha, red, green, blue));

            }

        }
        return outputBitmap;
    }

    /**
     * The same arithmetic as colorTint. The Sepia case calls it with value 5 and factors 5, 6, 0,
     * which turns grey 140 into (165, 170, 140).
     */
    public static Bitmap colorTintSepia(Bitmap bitmap, int value, double r, double g, double b) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap outputBitmap = Bitmap.createBitmap(width, height, bitmap.getConfig());
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                int pixel = bitmap.getPixel(i, j);
                int alpha = android.graphics.Color.alpha(pixel);
                int red = android.graphics.Color.red(pixel);
                int green = android.graphics.Color.green(pixel);
                int blue = android.graphics.Color.blue(pixel);
                int gray = (int) (red * .3 + green * .59 + blue * .11);
                red = (int) (value * r + gray);
                if (red > 255) {
                    red = 255;
                }
                green = (int) (value * g + gray);
                if (green > 255) {
                    green = 255;
                }
                blue = (int) (value * b + gray);
                if (blue > 255) {
                    blue = 255;
                }
                outputBitmap.setPixel(i, j, android.graphics.Color.argb(alpha, red, green, blue));

            }

        }
        return outputBitmap;
    }

    /**
     * Removes all colour, then scales blue by 0.8, so grey level 200 becomes (200, 200, 160). The
     * result is a new ARGB_8888 bitmap, and src is left unchanged.
     */
    public static Bitmap grayscaleSoft(Bitmap src) {
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);

        ColorMatrix cm2 = new ColorMatrix();
        cm2.setScale(1, 1, .8f, 1);
        // postConcat applies the blue scale after desaturation, so the blue loss acts on the grey
        // value.
        cm.postConcat(cm2);

        final ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setColorFilter(f);
        canvas.drawBitmap(src, 0, 0, paint);
        return result;
    }

    /**
     * Returns a new bitmap with the effect chosen by fxId, or null for index 0 or an index that
     * matches no case. Every case works on an ARGB_8888 copy, so imageBitmap itself is not
     * modified. context must be an Activity, because it is cast and stored in the static field.
     */
    public static Bitmap applyEffect(Context context, int fxId, Bitmap imageBitmap, boolean isTexture, boolean isBlend, boolean isEffect) {
        processor = new EffectProcessor(context);

        activity = (Activity) context;

        // Raw indexes of 37 and above fall back to 0, which means no effect. The check runs before
        // the shifts below.
        if (fxId >= effectNames.length + 16)
            fxId = 0;

        // The shifts add up: effect adds 20, texture 16 and blend 16. With isEffect and isTexture
        // both true, raw index 3 becomes 39 and, after the decrement, case 38. Index 0 is never
        // shifted, so it always means no effect.
        if (isEffect && fxId > 0)
            fxId += 20;
        if (isTexture && fxId > 0)
            fxId += 16;
        if (isBlend && fxId > 0)
            fxId += 16;

        // The pre-decrement maps raw index 1 to case 0, which lines up the cases with effectNames,
        // where "None" is at index 0.
        switch (--fxId) {
            case (-1):// No Effect
                return null;
            case 0:// Gray
                Bitmap temp0 = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                temp0 = ImageFilters.apply(temp0, ImageFilters.Kind.GRAY);

                return temp0;

            case 1:// Sepia
                Bitmap temp1 = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                temp1 = grayscaleSoft(temp1);
                return temp1;
            case 2:// Gotham
                Bitmap temp2 = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                temp2 = ImageFilters.apply(temp2, ImageFilters.Kind.GOTHAM);
                return temp2;
            case 3:// Relief
                Bitmap temp4 = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                temp4 = ImageFilters.apply(temp4, ImageFilters.Kind.RELIEF);
                return temp4;
            case 4: // Average Blur
                Bitmap temp3 = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                temp3 = ImageFilters.apply(temp3, ImageFilters.Kind.AVERAGE_BLUR);
                return temp3;
            case 5:// Oil
                Bitmap temp6 = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                temp6 = ImageFilters.apply(temp6, ImageFilters.Kind.OIL);
                return temp6;
            case 6:// Neon
                Bitmap temp7 = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                temp7 = ImageFilters.apply(temp7, ImageFilters.Kind.NEON);
                return temp7;
            case 7: // Pixelate
                Bitmap temp8 = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                temp8 = ImageFilters.apply(temp8, ImageFilters.Kind.PIXELATE);
                return temp8;
            case 8: // Tv
                Bitmap temp9 = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                temp9 = ImageFilters.apply(temp9, ImageFilters.Kind.TV);
                return temp9;
            case 9: // Invert
                Bitmap temp10 = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                temp10 = ImageFilters.apply(temp10, ImageFilters.Kind.INVERT);
                return temp10;
            case 10: // Block
                Bitmap temp11 = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                temp11 = ImageFilters.apply(temp11, ImageFilters.Kind.BLOCK);
                return temp11;
            case 11: // Old
                Bitmap temp12 = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                temp12 = ImageFilters.apply(temp12, ImageFilters.Kind.OLD);
                return temp12;
            case 12: // Sharpen
                Bitmap temp13 = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                temp13 = ImageFilters.apply(temp13, ImageFilters.Kind.SHARPEN);
                return temp13;
            case 13: // Light
                Bitmap temp14 = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                temp14 = ImageFilters.apply(temp14, ImageFilters.Kind.LIGHT);
                return temp14;
            case 14: // Lomo
                Bitmap temp15 = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                temp15 = ImageFilters.apply(temp15, ImageFilters.Kind.LOMO);
                return temp15;
            case 15: // Hdr
                Bitmap temp16 = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                temp16 = ImageFilters.apply(temp16, ImageFilters.Kind.HDR);
                return temp16;
            case 16: // Gaussian Blur
                Bitmap temp17 = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                temp17 = ImageFilters.apply(temp17, ImageFilters.Kind.GAUSSIAN_BLUR);
                return temp17;
            case 17: // Soft Glow
                Bitmap temp18 = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                temp18 = ImageFilters.apply(temp18, ImageFilters.Kind.SOFT_GLOW);
                return temp18;
            case 18: // Sketch
                Bitmap temp19 = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                temp19 = ImageFilters.apply(temp19, ImageFilters.Kind.SKETCH);
                return temp19;
            case 19: // Motion Blur
                Bitmap temp20 = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                temp20 = ImageFilters.apply(temp20, ImageFilters.Kind.MOTION_BLUR);
                return temp20;

            // Cases 20 to 35 use applyPreset(case - 19), which adds one filter step to the fresh
            // processor created above and runs it. The copy is then passed through
            // processor.process.
            case 20:
                applyPreset(1);
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = processor.process(imageBitmap);
                return imageBitmap;

            case 21:
                applyPreset(2);
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = processor.process(imageBitmap);
                return imageBitmap;
            case 22:
                applyPreset(3);
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = processor.process(imageBitmap);
                return imageBitmap;
            case 23:

                applyPreset(4);
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = processor.process(imageBitmap);
                return imageBitmap;

            case 24:
                applyPreset(5);
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = processor.process(imageBitmap);
                return imageBitmap;

            case 25:
                applyPreset(6);
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = processor.process(imageBitmap);
                return imageBitmap;

            case 26:
                applyPreset(7);
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = processor.process(imageBitmap);
                return imageBitmap;

            case 27:
                applyPreset(8);
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = processor.process(imageBitmap);
                return imageBitmap;

            case 28:
                applyPreset(9);
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = processor.process(imageBitmap);
                return imageBitmap;

            case 29:
                applyPreset(10);
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = processor.process(imageBitmap);
                return imageBitmap;

            case 30:
                applyPreset(11);
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = processor.process(imageBitmap);
                return imageBitmap;

            case 31:
                applyPreset(12);
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = processor.process(imageBitmap);
                return imageBitmap;

            case 32:
                applyPreset(13);
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = processor.process(imageBitmap);
                return imageBitmap;

            case 33:
                applyPreset(14);
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = processor.process(imageBitmap);
                return imageBitmap;

            case 34:
                applyPreset(15);
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = processor.process(imageBitmap);
                return imageBitmap;
            case 35:
                applyPreset(16);
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = processor.process(imageBitmap);
                return imageBitmap;
            // Cases 36 to 51 use the FilterPack filters. They are given the static activity, which
            // was set from context a few lines up.
            case 36:// AweStruckVibe
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = FilterPack.getAweStruckVibeFilter(activity).processFilter(imageBitmap);
                return imageBitmap;

            case 37:// Clarendon
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = FilterPack.getClarendon(activity).processFilter(imageBitmap);
                return imageBitmap;

            case 38://Old Man
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = FilterPack.getOldManFilter(activity).processFilter(imageBitmap);
                return imageBitmap;
            case 39:// Mars
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = FilterPack.getMarsFilter(activity).processFilter(imageBitmap);
                return imageBitmap;

            case 40://Rise
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = FilterPack.getRiseFilter(activity).processFilter(imageBitmap);
                return imageBitmap;
            case 41://April
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = FilterPack.getAprilFilter(activity).processFilter(imageBitmap);
                return imageBitmap;

            case 42: //Amazon
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = FilterPack.getAmazonFilter(activity).processFilter(imageBitmap);
                return imageBitmap;
            case 43://Star Lit
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = FilterPack.getStarLitFilter(activity).processFilter(imageBitmap);
                return imageBitmap;
            case 44://Night Whisper
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = FilterPack.getNightWhisperFilter(activity).processFilter(imageBitmap);
                return imageBitmap;
            case 45://Lime Stutter
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = FilterPack.getLimeStutterFilter(activity).processFilter(imageBitmap);
                return imageBitmap;
            case 46://Haan
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = FilterPack.getHaanFilter(activity).processFilter(imageBitmap);
                return imageBitmap;
            case 47://Blue Mess
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = FilterPack.getBlueMessFilter(activity).processFilter(imageBitmap);
                return imageBitmap;
            case 48://Adele
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = FilterPack.getAdeleFilter(activity).processFilter(imageBitmap);
                return imageBitmap;
            case 49://Cruz
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = FilterPack.getCruzFilter(activity).processFilter(imageBitmap);
                return imageBitmap;
            case 50://Metropolis
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = FilterPack.getMetropolis(activity).processFilter(imageBitmap);
                return imageBitmap;
            case 51://Audrey
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = FilterPack.getAudreyFilter(activity).processFilter(imageBitmap);
                return imageBitmap;
            // Cases 52 to 61 are colorTint and colorTintSepia with fixed values and factors, each
            // applied to a mutable copy.
            case 52://Sepia
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = colorTintSepia(imageBitmap, 5, 5.0, 6.0, 0.0);

                return imageBitmap;

            case 53:
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);

                imageBitmap = colorTint(imageBitmap, 5, 5.0, 0.0, 10.0);

                return imageBitmap;
            case 54:
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = colorTint(imageBitmap, 5, 0.0, 10.0, 0.0);


                return imageBitmap;
            case 55:

                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = colorTint(imageBitmap, 15, 5.0, 0.0, 10.0);

                return imageBitmap;

            case 56:
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = colorTint(imageBitmap, 5, 10.0, 0.0, 0.0);

                return imageBitmap;
            case 57:
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = colorTint(imageBitmap, 5, 10.0, 10.0, 10.0);

                return imageBitmap;

            case 58:
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = colorTint(imageBitmap, 15, 5.0, 5.0, 10.0);
                return imageBitmap;
            case 59:
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = colorTint(imageBitmap, 20, 0.0, 0.0, 0.0);
                return imageBitmap;
            case 60:
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = colorTint(imageBitmap, 15, 10.0, 5.0, 0.0);
                return imageBitmap;
            case 61:
                imageBitmap = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
                imageBitmap = colorTint(imageBitmap, 5, 10.0, 5.0, 15.0);
                return imageBitmap;
        }
        // Reached by any decremented index above 61, for example raw 20 with all three flags set
        // (20 + 52 - 1 = 71). The caller gets null, the same as for no effect.
        return null;
    }

    /**
     * Each preset sets processor.current to one filter, appends a FilterStep wrapping it to
     * processor.chain, and calls run. processor must be non-null. Preset numbers outside 1 to 16
     * do nothing. Repeated calls on the same processor keep adding steps, so applyEffect creates a
     * new processor before each call.
     */
    public static void applyPreset(int preset) {
        switch (preset) {
            case 1:

                processor.current = new ContrastFilter(2.0F);
                processor.chain.add(new FilterStep(processor.chain, processor.current));

                processor.run();
                break;
            case 2:

                processor.current = new GrayscaleFilter();
                processor.chain.add(new FilterStep(processor.chain, processor.current));

                processor.run();
                break;
            case 3:

                processor.current = new SepiaFilter();
                processor.chain.add(new FilterStep(processor.chain, processor.current));

                processor.run();
                break;
            case 4:

                processor.current = new VignetteFilter(.5f);
                processor.chain.add(new FilterStep(processor.chain, processor.current));

                processor.run();
                break;
            case 5:

                processor.current = new BlurFilter(20.0F);
                processor.chain.add(new FilterStep(processor.chain, processor.current));

                processor.run();
                break;
            case 6:

                processor.current = new TiltShiftFilter(new PointF(.5f, .5f), new float[]{.3f, 0, 0}, .1f, .7f);
                processor.chain.add(new FilterStep(processor.chain, processor.current));

                processor.run();
                break;
            case 7:

                processor.current = new NeonFilter();
                processor.chain.add(new FilterStep(processor.chain, processor.current));

                processor.run();
                break;

            case 8:

                // Presets 8, 9 and 10 build the same ChannelFilter, with 1.2 passed in the first,
                // second or third argument respectively.
                processor.current = new ChannelFilter(1.2f, 1, 1);
                processor.chain.add(new FilterStep(processor.chain, processor.current));

                processor.run();
                break;
            case 9:

                processor.current = new ChannelFilter(1, 1.2f, 1);
                processor.chain.add(new FilterStep(processor.chain, processor.current));

                processor.run();
                break;
            case 10:

                processor.current = new ChannelFilter(1, 1, 1.2f);
                processor.chain.add(new FilterStep(processor.chain, processor.current));

                processor.run();
                break;
            case 11:

                processor.current = new InvertFilter();
                processor.chain.add(new FilterStep(processor.chain, processor.current));

                processor.run();
                break;
            case 12:

                processor.current = new OldFilter();
                processor.chain.add(new FilterStep(processor.chain, processor.current));

                processor.run();
                break;
            case 13:

                processor.current = new SharpenFilter();
                processor.chain.add(new FilterStep(processor.chain, processor.current));

                processor.run();
                break;
            case 14:

                processor.current = new LightFilter();
                processor.chain.add(new FilterStep(processor.chain, processor.current));

                processor.run();
                break;
            case 15:

                processor.current = new LomoFilter();
                processor.chain.add(new FilterStep(processor.chain, processor.current));

                processor.run();
                break;
            case 16:

                processor.current = new HdrFilter();
                processor.chain.add(new FilterStep(processor.chain, processor.current));

                processor.run();
                break;

        }
    }

    /**
     * Stretches source to exactly dest's size, non-uniformly, and draws it onto dest in place.
     * Mode 0 blends with OVERLAY, mode 2 draws plainly, and any other mode uses SCREEN. A 500x500
     * source drawn onto a 1000x2000 dest is scaled by 2 horizontally and 4 vertically.
     */
    public static void blendOnto(Bitmap source, Bitmap dest, int mode) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        PorterDuff.Mode pdMode = PorterDuff.Mode.SCREEN;
        if (mode == 0)
            pdMode = PorterDuff.Mode.OVERLAY;

        // mode 2 draws without any blending
        paint.setXfermode(mode == 2 ? null : new PorterDuffXfermode(pdMode));
        Matrix transformer = new Matrix();

        float scaleWidth = (float) dest.getWidth() / source.getWidth();
        float scaleHeight = (float) dest.getHeight() / source.getHeight();
        transformer.reset();

        Canvas canvas = new Canvas(dest);
        // The scale is applied through the matrix, so the whole source fills the destination
        // without being cropped.
        transformer.postScale(scaleWidth, scaleHeight);
        canvas.drawBitmap(source, transformer, paint);
    }

    /**
     * Runs one render. runRender creates a new task for every render, so lastRadius and
     * radiusCache start at -1 and null each time and hold state only during that one
     * doInBackground call.
     */
    public class RenderTask extends AsyncTask<Void, Void, Void> {

        /**
         * The blur radius behind radiusCache. -1 never matches a real radius, because blur only
         * runs for radii above 0.
         */
        public int lastRadius = -1;
        public Bitmap radiusCache;
        /**
         * Reused for the 0.4 downscale and the 2.5 upscale of the blur, and reset before each use.
         */
        public Matrix scaleMatrix = new Matrix();
        public Paint scalePaint = new Paint(Paint.FILTER_BITMAP_FLAG);

        public RenderTask() {

        }

        // Draws the selected effect into imageBitmap in place
        private void applyEffectInPlace(Context appContext, int fxId, Bitmap imageBitmap, boolean isTexture, boolean isBlend, boolean isEffect) {
            // A new processor for each call, so a preset starts from an empty chain.
            processor = new EffectProcessor(appContext);

            // Same index rules as applyEffect. applyAll passes the static flags here, so a
            // category click decides the block. Position 2 sets only effectEnabled (+20). Position
            // 3 also sets textureEnabled (+36). Position 4 sets all three (+52). With raw index 3
            // the case is 22, 38 or 54.
            if (fxId >= effectNames.length + 16)
                fxId = 0;

            if (isEffect && fxId > 0)
                fxId += 20;
            if (isTexture && fxId > 0)
                fxId += 16;
            if (isBlend && fxId > 0)
                fxId += 16;

            switch (--fxId) {
                case (-1):// No Effect
                    return;
                case 0:// Gray
                    new Canvas(imageBitmap).drawBitmap(ImageFilters.apply(imageBitmap, ImageFilters.Kind.GRAY), 0.0F, 0.0F, null);
                    break;
                case 1:// Sepia
                    new Canvas(imageBitmap).drawBitmap(grayscaleSoft(imageBitmap), 0.0F, 0.0F, null);
                    break;
                case 2:// Gotham
                    new Canvas(imageBitmap).drawBitmap(ImageFilters.apply(imageBitmap, ImageFilters.Kind.GOTHAM), 0.0F, 0.0F, null);
                    break;
                case 3:// Relief
                    new Canvas(imageBitmap).drawBitmap(ImageFilters.apply(imageBitmap, ImageFilters.Kind.RELIEF), 0.0F, 0.0F, null);
                    break;
                case 4: // Average Blur
                    new Canvas(imageBitmap).drawBitmap(ImageFilters.apply(imageBitmap, ImageFilters.Kind.AVERAGE_BLUR), 0.0F, 0.0F, null);
                    break;
                case 5:// Oil
                    new Canvas(imageBitmap).drawBitmap(ImageFilters.apply(imageBitmap, ImageFilters.Kind.OIL), 0.0F, 0.0F, null);
                    break;
                case 6:// Neon
                    new Canvas(imageBitmap).drawBitmap(ImageFilters.apply(imageBitmap, ImageFilters.Kind.NEON), 0.0F, 0.0F, null);
                    break;
                case 7: // Pixelate
                    new Canvas(imageBitmap).drawBitmap(ImageFilters.apply(imageBitmap, ImageFilters.Kind.PIXELATE), 0.0F, 0.0F, null);
                    break;
                case 8: // Tv
                    new Canvas(imageBitmap).drawBitmap(ImageFilters.apply(imageBitmap, ImageFilters.Kind.TV), 0.0F, 0.0F, null);
                    break;
                case 9: // Invert
                    new Canvas(imageBitmap).drawBitmap(ImageFilters.apply(imageBitmap, ImageFilters.Kind.INVERT), 0.0F, 0.0F, null);
                    break;
                case 10: // Block
                    new Canvas(imageBitmap).drawBitmap(ImageFilters.apply(imageBitmap, ImageFilters.Kind.BLOCK), 0.0F, 0.0F, null);
                    break;
                case 11: // Old
                    new Canvas(imageBitmap).drawBitmap(ImageFilters.apply(imageBitmap, ImageFilters.Kind.OLD), 0.0F, 0.0F, null);
                    break;
                case 12: // Sharpen
                    new Canvas(imageBitmap).drawBitmap(ImageFilters.apply(imageBitmap, ImageFilters.Kind.SHARPEN), 0.0F, 0.0F, null);
                    break;
                case 13: // Light
                    new Canvas(imageBitmap).drawBitmap(ImageFilters.apply(imageBitmap, ImageFilters.Kind.LIGHT), 0.0F, 0.0F, null);
                    break;
                case 14: // Lomo
                    new Canvas(imageBitmap).drawBitmap(ImageFilters.apply(imageBitmap, ImageFilters.Kind.LOMO), 0.0F, 0.0F, null);
                    break;
                case 15: // Hdr
                    new Canvas(imageBitmap).drawBitmap(ImageFilters.apply(imageBitmap, ImageFilters.Kind.HDR), 0.0F, 0.0F, null);
                    break;
                case 16: // Gaussian Blur
                    new Canvas(imageBitmap).drawBitmap(ImageFilters.apply(imageBitmap, ImageFilters.Kind.GAUSSIAN_BLUR), 0.0F, 0.0F, null);
                    break;
                case 17: // Soft Glow
                    new Canvas(imageBitmap).drawBitmap(ImageFilters.apply(imageBitmap, ImageFilters.Kind.SOFT_GLOW), 0.0F, 0.0F, null);
                    break;
                case 18: // Sketch
                    new Canvas(imageBitmap).drawBitmap(ImageFilters.apply(imageBitmap, ImageFilters.Kind.SKETCH), 0.0F, 0.0F, null);
                    break;
                case 19: // Motion Blur
                    new Canvas(imageBitmap).drawBitmap(ImageFilters.apply(imageBitmap, ImageFilters.Kind.MOTION_BLUR), 0.0F, 0.0F, null);
                    break;

                case 20:
                    // Cases 20 to 35 pass preset number case - 19, the same numbers applyEffect
                    // uses. Java evaluates LayoutUtil.presetCanvas before the argument
                    // processor.process(imageBitmap), so splitting this into separate statements
                    // in the reverse order would change the order of the calls.
                    LayoutUtil.presetCanvas(1, imageBitmap).drawBitmap(processor.process(imageBitmap), 0.0F, 0.0F, null);
                    break;
                case 21:
                    LayoutUtil.presetCanvas(2, imageBitmap).drawBitmap(processor.process(imageBitmap), 0.0F, 0.0F, null);
                    break;
                case 22:
                    LayoutUtil.presetCanvas(3, imageBitmap).drawBitmap(processor.process(imageBitmap), 0.0F, 0.0F, null);
                    break;
                case 23:
                    LayoutUtil.presetCanvas(4, imageBitmap).drawBitmap(processor.process(imageBitmap), 0.0F, 0.0F, null);
                    break;
                case 24:
                    LayoutUtil.presetCanvas(5, imageBitmap).drawBitmap(processor.process(imageBitmap), 0.0F, 0.0F, null);
                    break;
                case 25:
                    LayoutUtil.presetCanvas(6, imageBitmap).drawBitmap(processor.process(imageBitmap), 0.0F, 0.0F, null);
                    break;
                case 26:
                    LayoutUtil.presetCanvas(7, imageBitmap).drawBitmap(processor.process(imageBitmap), 0.0F, 0.0F, null);
                    break;
                case 27:
                    LayoutUtil.presetCanvas(8, imageBitmap).drawBitmap(processor.process(imageBitmap), 0.0F, 0.0F, null);
                    break;
                case 28:
                    LayoutUtil.presetCanvas(9, imageBitmap).drawBitmap(processor.process(imageBitmap), 0.0F, 0.0F, null);
                    break;
                case 29:
                    LayoutUtil.presetCanvas(10, imageBitmap).drawBitmap(processor.process(imageBitmap), 0.0F, 0.0F, null);
                    break;
                case 30:
                    LayoutUtil.presetCanvas(11, imageBitmap).drawBitmap(processor.process(imageBitmap), 0.0F, 0.0F, null);
                    break;
                case 31:
                    LayoutUtil.presetCanvas(12, imageBitmap).drawBitmap(processor.process(imageBitmap), 0.0F, 0.0F, null);
                    break;
                case 32:
                    LayoutUtil.presetCanvas(13, imageBitmap).drawBitmap(processor.process(imageBitmap), 0.0F, 0.0F, null);
                    break;
                case 33:
                    LayoutUtil.presetCanvas(14, imageBitmap).drawBitmap(processor.process(imageBitmap), 0.0F, 0.0F, null);
                    break;
                case 34:
                    LayoutUtil.presetCanvas(15, imageBitmap).drawBitmap(processor.process(imageBitmap), 0.0F, 0.0F, null);
                    break;
                case 35:
                    LayoutUtil.presetCanvas(16, imageBitmap).drawBitmap(processor.process(imageBitmap), 0.0F, 0.0F, null);
                    break;
                case 36:// AweStruckVibe
                    // The FilterPack filters use the static activity, which must already be set
                    // when the worker thread gets here.
                    new Canvas(imageBitmap).drawBitmap(FilterPack.getAweStruckVibeFilter(activity).processFilter(imageBitmap), 0.0F, 0.0F, null);
                    break;
                case 37:// Clarendon
                    new Canvas(imageBitmap).drawBitmap(FilterPack.getClarendon(activity).processFilter(imageBitmap), 0.0F, 0.0F, null);
                    break;
                case 38://Old Man
                    new Canvas(imageBitmap).drawBitmap(FilterPack.getOldManFilter(activity).processFilter(imageBitmap), 0.0F, 0.0F, null);
                    break;
                case 39:// Mars
                    new Canvas(imageBitmap).drawBitmap(FilterPack.getMarsFilter(activity).processFilter(imageBitmap), 0.0F, 0.0F, null);
                    break;
                case 40://Rise
                    new Canvas(imageBitmap).drawBitmap(FilterPack.getRiseFilter(activity).processFilter(imageBitmap), 0.0F, 0.0F, null);
                    break;
                case 41://April
                    new Canvas(imageBitmap).drawBitmap(FilterPack.getAprilFilter(activity).processFilter(imageBitmap), 0.0F, 0.0F, null);
                    break;
                case 42: //Amazon
                    new Canvas(imageBitmap).drawBitmap(FilterPack.getAmazonFilter(activity).processFilter(imageBitmap), 0.0F, 0.0F, null);
                    break;
                case 43://Star Lit
                    new Canvas(imageBitmap).drawBitmap(FilterPack.getStarLitFilter(activity).processFilter(imageBitmap), 0.0F, 0.0F, null);
                    break;
                case 44://Night Whisper
                    new Canvas(imageBitmap).drawBitmap(FilterPack.getNightWhisperFilter(activity).processFilter(imageBitmap), 0.0F, 0.0F, null);
                    break;
                case 45://Lime Stutter
                    new Canvas(imageBitmap).drawBitmap(FilterPack.getLimeStutterFilter(activity).processFilter(imageBitmap), 0.0F, 0.0F, null);
                    break;
                case 46://Haan
                    new Canvas(imageBitmap).drawBitmap(FilterPack.getHaanFilter(activity).processFilter(imageBitmap), 0.0F, 0.0F, null);
                    break;
                case 47://Blue Mess
                    new Canvas(imageBitmap).drawBitmap(FilterPack.getBlueMessFilter(activity).processFilter(imageBitmap), 0.0F, 0.0F, null);
                    break;
                case 48://Adele
                    new Canvas(imageBitmap).drawBitmap(FilterPack.getAdeleFilter(activity).processFilter(imageBitmap), 0.0F, 0.0F, null);
                    break;
                case 49://Cruz
                    new Canvas(imageBitmap).drawBitmap(FilterPack.getCruzFilter(activity).processFilter(imageBitmap), 0.0F, 0.0F, null);
                    break;
                case 50://Metropolis
                    new Canvas(imageBitmap).drawBitmap(FilterPack.getMetropolis(activity).processFilter(imageBitmap), 0.0F, 0.0F, null);
                    break;
                case 51://Audrey
                    new Canvas(imageBitmap).drawBitmap(FilterPack.getAudreyFilter(activity).processFilter(imageBitmap), 0.0F, 0.0F, null);
                    break;
                case 52://Sepia
                    // Same tint values as the matching cases of applyEffect, but drawn back into
                    // imageBitmap instead of returned.
                    new Canvas(imageBitmap).drawBitmap(colorTintSepia(imageBitmap, 5, 5.0, 6.0, 0.0), 0.0F, 0.0F, null);
                    break;
                case 53:
                    new Canvas(imageBitmap).drawBitmap(colorTint(imageBitmap, 5, 5.0, 0.0, 10.0), 0.0F, 0.0F, null);
                    break;
                case 54:
                    new Canvas(imageBitmap).drawBitmap(colorTint(imageBitmap, 5, 0.0, 10.0, 0.0), 0.0F, 0.0F, null);
                    break;
                case 55:
                    new Canvas(imageBitmap).drawBitmap(colorTint(imageBitmap, 15, 5.0, 0.0, 10.0), 0.0F, 0.0F, null);
                    break;
                case 56:
                    new Canvas(imageBitmap).drawBitmap(colorTint(imageBitmap, 5, 10.0, 0.0, 0.0), 0.0F, 0.0F, null);
                    break;
                case 57:
                    new Canvas(imageBitmap).drawBitmap(colorTint(imageBitmap, 5, 10.0, 10.0, 10.0), 0.0F, 0.0F, null);
                    break;
                case 58:
                    new Canvas(imageBitmap).drawBitmap(colorTint(imageBitmap, 15, 5.0, 5.0, 10.0), 0.0F, 0.0F, null);
                    break;
                case 59:
                    new Canvas(imageBitmap).drawBitmap(colorTint(imageBitmap, 20, 0.0, 0.0, 0.0), 0.0F, 0.0F, null);
                    break;
                case 60:
                    new Canvas(imageBitmap).drawBitmap(colorTint(imageBitmap, 15, 10.0, 5.0, 0.0), 0.0F, 0.0F, null);
                    break;
                // Draws a half-transparent tinted grey over the image. The format string gives
                // "#8032194b", which is alpha 128, red 50, green 25 and blue 75. Each of those
                // divided by 256 becomes the scale for its channel.
                case 61:
                    Canvas canvas1 = new Canvas(imageBitmap);
                    int inputColor = Color.parseColor(String.format("#80%02x%02x%02x", 50, 25, 75));

                    Bitmap coloredB = Bitmap.createBitmap(imageBitmap.getWidth(), imageBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(coloredB);
                    Paint paint = new Paint();
                    // A four-by-five colour matrix in row order with no offsets. Grey level 200
                    // comes out as about (39, 20, 59), and an opaque pixel's alpha drops to about
                    // half, so the image below shows through.
                    paint.setColorFilter(new ColorMatrixColorFilter(new float[]{
                            ((inputColor >> 16) & 0xFF) / 256f, 0, 0, 0, 0,
                            0, ((inputColor >> 8) & 0xFF) / 256f, 0, 0, 0,
                            0, 0, (inputColor & 0xFF) / 256f, 0, 0,
                            0, 0, 0, ((inputColor >> 24) & 0xFF) / 256f, 0
                    }));

                    // ARGB_4444 keeps 4 bits per channel, so the grey copy has only 16 levels
                    // before it is tinted.
                    Bitmap grayscaleB = Bitmap.createBitmap(imageBitmap.getWidth(), imageBitmap.getHeight(), Bitmap.Config.ARGB_4444);
                    Canvas canvas2 = new Canvas(grayscaleB);

                    Paint grayscaleP = new Paint();
                    ColorMatrix cm = new ColorMatrix();
                    cm.setSaturation(0);
                    ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
                    grayscaleP.setColorFilter(f);

                    canvas2.drawBitmap(imageBitmap, 0, 0, grayscaleP);

                    // Put the grayscale into coloredB
                    c.drawBitmap(grayscaleB, 0, 0, paint);

                    // The tinted layer is drawn over the image with the default source-over mode.
                    // Because of its alpha, the result is a blend and not a replacement.
                    Bitmap tinted = coloredB.copy(Bitmap.Config.ARGB_8888, false);
                    canvas1.drawBitmap(tinted, 0, 0, null);
                    break;
            }
        }

        @Override
        public void onPreExecute() {
            try {
                loaderDialog = new Dialog(appContext);
                loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loaderDialog.setContentView(R.layout.layoutr_loader);
                loaderDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                loaderDialog.getWindow().setBackgroundDrawableResource(
                        android.R.color.transparent);
                loaderDialog.show();
            } catch (Exception e) {

            }
        }

        @Override
        public void onPostExecute(Void param) {
            try {
                loaderDialog.dismiss();
            } catch (Exception e) {

            }
            if (ClgImageEffectFragment.this.isAdded()) {
                ClgImageEffectFragment.this.fxCallback.onBitmapReady(ClgImageEffectFragment.this.resultBitmap);
            }

        }

        /**
         * A render cancelled because the fragment was detached gets no onPostExecute, so its
         * loader dialog is closed here.
         */
        @Override
        public void onCancelled() {
            try {
                loaderDialog.dismiss();
            } catch (Exception e) {

            }
        }

        @Override
        public Void doInBackground(Void... v) {
            if (ClgImageEffectFragment.this.isAdded()) {
                // The first render after setSourceBitmap makes a mutable ARGB_8888 copy. Later
                // renders draw the source over the existing bitmap and reuse its memory.
                if (ClgImageEffectFragment.this.resultBitmap == null) {
                    ClgImageEffectFragment.this.resultBitmap = ClgImageEffectFragment.this.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
                } else {
                    new Canvas(ClgImageEffectFragment.this.resultBitmap).drawBitmap(ClgImageEffectFragment.this.sourceBitmap, 0.0F, 0.0F, new Paint());
                }

                // This canvas on resultBitmap is kept for the tilt layer below.
                Canvas canvas = new Canvas(ClgImageEffectFragment.this.resultBitmap);
                canvas.drawBitmap(ClgImageEffectFragment.this.sourceBitmap, 0.0F, 0.0F, new Paint());


                // blurRadius comes from the slider, between 0 and 25. At 0 this whole stage is
                // skipped.
                if (ClgImageEffectFragment.this.params.blurRadius > 0) {
                    Bitmap blurred;

                    // The cached blur is reused only when the radius matches the one it was made
                    // with during this task.
                    if (lastRadius == ClgImageEffectFragment.this.params.blurRadius && radiusCache != null) {
                        blurred = radiusCache;
                    } else {
                        if (radiusCache == null) {
                            // Blurring at 0.4 scale cuts the pixel count to 16 percent. Odd sizes
                            // are bumped up by one: a 1003-pixel width gives round(401.2) = 401,
                            // which becomes 402.
                            final float scale = 0.4f;

                            int scaledWidth = Math.round(ClgImageEffectFragment.this.sourceBitmap.getWidth() * scale);
                            int scaledHeight = Math.round(ClgImageEffectFragment.this.sourceBitmap.getHeight() * scale);

                            if (scaledWidth % 2 == 1)
                                scaledWidth++;
                            if (scaledHeight % 2 == 1)
                                scaledHeight++;
                            // filter is false, so the downscale uses nearest-neighbour sampling.
                            radiusCache = Bitmap.createScaledBitmap(ClgImageEffectFragment.this.sourceBitmap, scaledWidth, scaledHeight, false);
                        } else {
                            // When a cache bitmap already exists, the source is redrawn into it at
                            // 0.4 scale instead of allocating a new one.
                            Canvas c = new Canvas(radiusCache);

                            scaleMatrix.reset();
                            scaleMatrix.postScale(0.4f, 0.4f);
                            c.drawBitmap(ClgImageEffectFragment.this.sourceBitmap, scaleMatrix, scalePaint);
                        }

                        Bitmap scaled = radiusCache;
                        scaled = Bitmap.createScaledBitmap(scaled, Math.round(1.f * scaled.getWidth()),
                                Math.round(1.f * scaled.getHeight()), false);
                        // A mutable copy is needed because stackBlur writes the pixels back with
                        // setPixels.
                        blurred = scaled.copy(scaled.getConfig(), true);
                        // The blurred bitmap becomes the cache together with its radius, so a
                        // later pass with the same radius could skip the blur.
                        blurred = stackBlur(blurred, ClgImageEffectFragment.this.params.blurRadius);
                        radiusCache = blurred;
                        lastRadius = ClgImageEffectFragment.this.params.blurRadius;
                    }

                    Canvas c = new Canvas(ClgImageEffectFragment.this.resultBitmap);
                    scaleMatrix.reset();
                    // 2.5 is the inverse of 0.4, so the blur is scaled back to the full size. With
                    // the even rounding above, 402 * 2.5 gives 1005 pixels for a 1003-pixel image,
                    // and the extra is clipped by the canvas.
                    scaleMatrix.postScale(1.0f * 2.5f, 1.0f * 2.5f);

                    // The blur is drawn over the whole result with the default mode, replacing the
                    // sharp copy.
                    c.drawBitmap(blurred, scaleMatrix, scalePaint);
                }

                // The tilt blur is built once per source; later renders reuse it while scaledCache
                // stays set, and setSourceBitmap clears it.
                if (ClgImageEffectFragment.this.params.tilt != null && ClgImageEffectFragment.this.params.tilt.mode != TiltContext.TiltMode.NONE) {
                    // A blur is built only when none is cached. The tilt position is applied later
                    // through tilt.shader, so moving the tilt does not need a new blur.
                    boolean renew = ClgImageEffectFragment.this.scaledCache == null;

                    if (renew) {
                        if (ClgImageEffectFragment.this.blurHelper == null) {
                            ClgImageEffectFragment.this.blurHelper = new BlurHelper();
                        }

                        //Large blur radius
                        float scaleFactor = (ClgImageEffectFragment.this.sourceBitmap.getWidth() * ClgImageEffectFragment.this.sourceBitmap.getWidth()) / 4194304.f;
                        float tiltBlurRadius = 15 * (float) Math.sqrt(scaleFactor);
                        // Small images fall back to 1.5. For example, width 200 gives about 1.47,
                        // which is raised to 1.5 and passed as 1.
                        if (tiltBlurRadius < 1.5) {
                            tiltBlurRadius = 1.5F;
                        }

                        //Create blurred bitmap
                        ClgImageEffectFragment.this.scaledCache = blurHelper.blur(ClgImageEffectFragment.this.sourceBitmap, (int) tiltBlurRadius);
                    }
                }

                // The tilt blur is drawn only when a blurred bitmap exists and the mode is active.
                if (ClgImageEffectFragment.this.params.tilt != null && scaledCache != null && ClgImageEffectFragment.this.params.tilt.mode != TiltContext.TiltMode.NONE) {
                    int width = ClgImageEffectFragment.this.resultBitmap.getWidth();
                    int height = ClgImageEffectFragment.this.resultBitmap.getHeight();

                    TiltContext tilt = ClgImageEffectFragment.this.params.tilt;

                    if (tilt.mode != TiltContext.TiltMode.NONE) {
                        Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        maskPaint.setFilterBitmap(true);
                        // Works in an offscreen layer: the blurred copy is drawn at 2.5x, then a
                        // full-size rect painted with tilt.shader in DST_IN mode keeps the blur
                        // only as far as the shader's alpha allows. restoreToCount composites the
                        // masked blur over the result, so the sharp image shows wherever the
                        // shader is transparent.
                        int layer = canvas.saveLayer(0, 0, width, height, maskPaint, Canvas.ALL_SAVE_FLAG);
                        Matrix scaleMatrix = new Matrix();

                        scaleMatrix.postScale((float) 2.5 * 1.0f, (float) 2.5 * 1.0f);
                        canvas.drawBitmap(ClgImageEffectFragment.this.scaledCache, scaleMatrix, maskPaint);
                        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        maskPaint.setShader(tilt.shader);
                        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                        canvas.drawRect(0, 0, width, height, maskPaint);
                        canvas.restoreToCount(layer);
                    }

                }


                // The fragment can be detached while the blurs run. In that case the task is
                // cancelled, so onCancelled runs in place of onPostExecute and no bitmap is
                // delivered.
                if (isAdded())
                    applyAll(resultBitmap);
                else
                    cancel(true);
            }
            return null;
        }

        // Stack blur of the bitmap's RGB channels in place; alpha is kept
        private Bitmap stackBlur(Bitmap bitmap, int radius) {
            // A radius below 1 returns null instead of the bitmap. The blur stage above only calls
            // this with radii of 1 or more.
            if (radius < 1) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int size = width * height;
            // The pixels are copied out once. The horizontal pass fills reds, greens and blues,
            // and the vertical pass writes the blurred colours back into this array.
            int[] pixels = new int[size];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            int maxX = width - 1;
            int maxY = height - 1;
            // Window size: radius pixels on each side plus the centre. For radius 2, div is 5.
            int div = radius + radius + 1;
            int[] reds = new int[size];
            int[] greens = new int[size];
            int[] blues = new int[size];
            int[] limits = new int[Math.max(width, height)];
            // half is always radius + 1, so divSum is (radius + 1) squared, the total of the
            // triangular weights. For radius 2 the weights are 1, 2, 3, 2, 1, which add up to 9.
            int half = (div + 1) >> 1;
            int divSum = half * half;
            // Lookup table mapping a weighted sum to sum / divSum. The largest sum is 255 *
            // divSum, which is below the table size of 256 * divSum.
            int[] divTable = new int[divSum * 256];
            for (int i = 0; i < divSum * 256; i++) {
                divTable[i] = i / divSum;
            }
            // A circular buffer holding the RGB values of the pixels currently inside the window.
            int[][] stack = new int[div][3];
            int radiusPlusOne = radius + 1;
            int index = 0;
            int rowStart = 0;

            for (int y = 0; y < height; y++) {
                int redSum = 0, greenSum = 0, blueSum = 0;
                int redOut = 0, greenOut = 0, blueOut = 0;
                int redIn = 0, greenIn = 0, blueIn = 0;
                // Primes the window at the start of each row. Positions left of the edge repeat
                // the first pixel, and positions right of maxX repeat the last one.
                for (int i = -radius; i <= radius; i++) {
                    int pixel = pixels[Math.min(maxX, Math.max(i, 0)) + index];
                    int[] entry = stack[i + radius];
                    entry[0] = (pixel & 0xff0000) >> 16;
                    entry[1] = (pixel & 0xff00) >> 8;
                    entry[2] = pixel & 0xff;
                    // Triangular weight: the centre pixel counts radius + 1 times, and each step
                    // outward counts one less.
                    int weight = radiusPlusOne - Math.abs(i);
                    redSum += entry[0] * weight;
                    greenSum += entry[1] * weight;
                    blueSum += entry[2] * weight;
                    // The "in" sums cover the right half of the window and the "out" sums cover
                    // the centre and left half. Adding and subtracting these half sums moves the
                    // weighted total one pixel at a time, with no need to recompute it.
                    if (i > 0) {
                        redIn += entry[0];
                        greenIn += entry[1];
                        blueIn += entry[2];
                    } else {
                        redOut += entry[0];
                        greenOut += entry[1];
                        blueOut += entry[2];
                    }
                }
                int stackPointer = radius;
                // For each pixel: write the averaged colour, subtract the out-half, drop the
                // oldest entry, read the next pixel on the right (clamped at maxX), and add the
                // in-half.
                for (int x = 0; x < width; x++) {
                    reds[index] = divTable[redSum];
                    greens[index] = divTable[greenSum];
                    blues[index] = divTable[blueSum];
                    redSum -= redOut;
                    greenSum -= greenOut;
                    blueSum -= blueOut;
                    int[] entry = stack[(stackPointer - radius + div) % div];
                    redOut -= entry[0];
                    greenOut -= entry[1];
                    blueOut -= entry[2];
                    if (y == 0) {
                        // The right-hand source column is the same for every row, so it is
                        // computed only while processing row 0.
                        limits[x] = Math.min(x + radius + 1, maxX);
                    }
                    int pixel = pixels[rowStart + limits[x]];
                    entry[0] = (pixel & 0xff0000) >> 16;
                    entry[1] = (pixel & 0xff00) >> 8;
                    entry[2] = pixel & 0xff;
                    redIn += entry[0];
                    greenIn += entry[1];
                    blueIn += entry[2];
                    redSum += redIn;
                    greenSum += greenIn;
                    blueSum += blueIn;
                    stackPointer = (stackPointer + 1) % div;
                    entry = stack[stackPointer % div];
                    redOut += entry[0];
                    greenOut += entry[1];
                    blueOut += entry[2];
                    redIn -= entry[0];
                    greenIn -= entry[1];
                    blueIn -= entry[2];
                    index++;
                }
                rowStart += width;
            }

            // The vertical pass works the same way down each column, reading the horizontally
            // blurred channels.
            for (int x = 0; x < width; x++) {
                int redSum = 0, greenSum = 0, blueSum = 0;
                int redOut = 0, greenOut = 0, blueOut = 0;
                int redIn = 0, greenIn = 0, blueIn = 0;
                // Starts radius rows above the top. Math.max(0, offset) below clamps those
                // positions to row 0.
                int offset = -radius * width;
                for (int i = -radius; i <= radius; i++) {
                    int source = Math.max(0, offset) + x;
                    int[] entry = stack[i + radius];
                    entry[0] = reds[source];
                    entry[1] = greens[source];
                    entry[2] = blues[source];
                    int weight = radiusPlusOne - Math.abs(i);
                    redSum += reds[source] * weight;
                    greenSum += greens[source] * weight;
                    blueSum += blues[source] * weight;
                    if (i > 0) {
                        redIn += entry[0];
                        greenIn += entry[1];
                        blueIn += entry[2];
                    } else {
                        redOut += entry[0];
                        greenOut += entry[1];
                        blueOut += entry[2];
                    }
                    if (i < maxY) {
                        offset += width;
                    }
                }
                int target = x;
                int stackPointer = radius;
                for (int y = 0; y < height; y++) {
                    // Keeps each pixel's original alpha and replaces only the RGB channels.
                    pixels[target] = (pixels[target] & 0xff000000) | (divTable[redSum] << 16) | (divTable[greenSum] << 8) | divTable[blueSum];
                    redSum -= redOut;
                    greenSum -= greenOut;
                    blueSum -= blueOut;
                    int[] entry = stack[(stackPointer - radius + div) % div];
                    redOut -= entry[0];
                    greenOut -= entry[1];
                    blueOut -= entry[2];
                    if (x == 0) {
                        // Reuses limits for the row offsets below each y, again filled only while
                        // processing column 0.
                        limits[y] = Math.min(y + radiusPlusOne, maxY) * width;
                    }
                    int source = limits[y] + x;
                    entry[0] = reds[source];
                    entry[1] = greens[source];
                    entry[2] = blues[source];
                    redIn += entry[0];
                    greenIn += entry[1];
                    blueIn += entry[2];
                    redSum += redIn;
                    greenSum += greenIn;
                    blueSum += blueIn;
                    stackPointer = (stackPointer + 1) % div;
                    entry = stack[stackPointer];
                    redOut += entry[0];
                    greenOut += entry[1];
                    blueOut += entry[2];
                    redIn -= entry[0];
                    greenIn -= entry[1];
                    blueIn -= entry[2];
                    target += width;
                }
            }
            // Writes the blurred pixels back into the same bitmap. The caller keeps the returned
            // reference.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        }

        /**
         * Runs the stages in a fixed order on src: effect, colour matrix, HDR adjustment, overlay,
         * texture, border. The matrix stage swaps src for a new bitmap that is also stored in
         * resultBitmap. After that, later stages draw into the bitmap that gets delivered.
         */
        public void applyAll(Bitmap src) {
            // Apply effect
            int fxId = params.effectIndex;

            // Indexes up to 37 go through the effect switch with the static flags. Higher indexes
            // come only from the filter or effect rows and pick an HDR preset instead.
            if (fxId <= 37) {
                applyEffectInPlace(appContext, fxId, src, textureEnabled, blendEnabled, effectEnabled);
            } else {

                if (hdrHelper == null) {
                    hdrHelper = new HdrLightHelper(appContext);
                }

                // Subtracting 34 maps effectIndex 38 to preset 4. The preset list needs an entry
                // at effectIndex - 34.
                int hdrNumber = params.effectIndex - 34;
                HdrParameter preset = hdrHelper.presets.get(hdrNumber);
                // Plasma lighting is drawn first, then the preset's adjustments. The strength is
                // divided by 50, so a strength of 50 applies at factor 1.0.
                HdrLightHelper.renderPlasma(src, preset.plasmaLevel, preset.plasmaScale, preset.plasmaZoom, preset.plasmaFrequency, preset.lightRed, preset.lightGreen, preset.lightBlue, preset.lightAlpha);
                HdrLightHelper.applyAdjustment(src, preset.contrast, preset.brightness, preset.saturation, preset.exposure, preset.highlights, preset.gamma, preset.shadows, preset.vibrance, preset.hue, preset.midtones, preset.sharpness, preset.noise, preset.detail, preset.warmth, preset.tint, preset.vignette, preset.offsetX, preset.offsetY, src.getWidth() + preset.offsetX, src.getHeight() + preset.offsetY, preset.strength / 50.0f);
            }
            // Apply saturation, contrast and brightness when any adjustment is set
            ImageParameter adjust = ClgImageEffectFragment.this.params;
            // Runs when contrast, brightness, saturation, exposure, hue, highlight or shadow is
            // off its neutral value. Vignette is not part of this test. The matrix built here uses
            // only contrast, brightness and saturation, so the other values just decide whether
            // this stage runs.
            if (adjust.contrast != 0 || adjust.brightness != 0 || -adjust.saturation != 0 || adjust.exposure / 50.0F != 1.0F || adjust.hue != 0 || adjust.highlight != 0.0F || adjust.shadow != 0.0F) {
                // Contrast -100 to 100 scales R, G and B by 0 to 2 about mid-grey 128.
                float contrast = 1F + adjust.contrast / 100F;
                // At contrast 50 the scale is 1.5 and the offset is brightness - 64, so mid-grey
                // 128 maps to 1.5 * 128 - 64 = 128 and stays in place.
                float offset = adjust.brightness + 128F * (1F - contrast);

                // The last column adds brightness (and contrast's shift) to R, G and B on the 0 to
                // 255 scale. Slider 70 (brightness 100) lifts every channel by 100, clamped at 255.
                // The neutral values are zero for every adjustment except exposure, whose neutral
                // value is 50, a centred slider.
                float[] matrix = new float[]
                        {
                                contrast, 0F, 0F, 0F, offset,
                                0F, contrast, 0F, 0F, offset,
                                0F, 0F, contrast, 0F, offset,
                                0F, 0F, 0F, 1F, 0F
                        };

                ColorMatrix cm = new ColorMatrix();

                // Saturation -100 to 100 goes from grey (0) to twice the colour (2).
                cm.setSaturation(1F + adjust.saturation / 100F);
                // postConcat applies the saturation step first, then contrast and brightness.
                cm.postConcat(new ColorMatrix(matrix));
                ColorMatrixColorFilter saturationFilter = new ColorMatrixColorFilter(cm);
                Paint paint = new Paint();

                paint.setColorFilter(saturationFilter);
                // The filtered copy replaces src and becomes resultBitmap. The bitmap filled by
                // doInBackground is left as it was and is no longer delivered.
                Bitmap modBitmap = src.copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(modBitmap);
                canvas.drawBitmap(modBitmap, 0, 0, paint);
                ClgImageEffectFragment.this.resultBitmap = modBitmap;
                src = modBitmap;
            }

            // Exposure, hue, highlight, shadow and vignette go through HdrLightHelper in one pass, on
            // its -100..100 scales: exposure's slider 0..100 is doubled about 50, hue (-50..50)
            // turns by as many degrees, highlight and shadow ((progress - 50) / 255) go back to
            // twice progress - 50, and vignette 0..1 darkens the corners by up to that share.
            if (adjust.exposure != 50 || adjust.hue != 0 || adjust.highlight != 0.0F || adjust.shadow != 0.0F || adjust.vignette > 0.0f) {
                // The arguments follow the preset call above: contrast, brightness, saturation,
                // exposure, highlights, gamma, shadows, vibrance, hue, and so on, with vignette
                // sixteenth. The region is the whole image and the strength is 1.
                HdrLightHelper.applyAdjustment(src, 0, 0, 0, (adjust.exposure - 50) * 2, Math.round(adjust.highlight * 510), 0, Math.round(adjust.shadow * 510), 0, adjust.hue, 0, 0, 0, 0, 0, 0, Math.round(adjust.vignette * 100), 0, 0, src.getWidth(), src.getHeight(), 1F);
            }

// Apply overlay
            int overlay = ClgImageEffectFragment.this.params.overlayIndex;
            if (ClgImageEffectFragment.this.isAdded()) {

                Bitmap bg = null;
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                // When EffectConfig.availableMemory() reports no more than the threshold, the
                // resource is decoded at half width and height, using a quarter of the memory.
                // blendOnto stretches it to full size anyway.
                if (EffectConfig.availableMemory() > 1.024E07) {
                    options.inSampleSize = 1;
                } else {
                    options.inSampleSize = 2;
                }

                if (overlay > 0 && overlay < EffectConfig.overlayDrawables.length) {
                    bg = BitmapFactory.decodeResource(ClgImageEffectFragment.this.getResources(), EffectConfig.overlayDrawables[overlay], options);


                    // The decoded bitmap is converted to ARGB_8888 when needed. The first bitmap
                    // is recycled only when the copy is a separate object.
                    if (bg.getConfig() != Bitmap.Config.ARGB_8888) {
                        Bitmap tempBg = bg.copy(Bitmap.Config.ARGB_8888, false);

                        if (tempBg != bg)
                            bg.recycle();
                        bg = tempBg;
                        tempBg = null;
                    }


                    int width = bg.getWidth();
                    int height = bg.getHeight();
                    // Rotates the overlay by 90 degrees when its orientation differs from the
                    // source's. A 1000x1500 portrait source with an 800x600 overlay gets a 600x800
                    // overlay. When either side is square, it is not rotated.
                    if ((sourceHeight > sourceWidth && height < width) || (sourceHeight < sourceWidth && height > width)) {
                        Matrix rotateMat = new Matrix();
                        rotateMat.postRotate(90);
                        // Rotate to match the source orientation
                        Bitmap temp = Bitmap.createBitmap(bg, 0, 0, bg.getWidth(), bg.getHeight(), rotateMat, true);
                        if (temp != bg)
                            bg.recycle();

                        bg = temp;
                        temp = null;
                    }

                    if (bg != null && !bg.isRecycled()) {
                        // Mode 1 makes blendOnto use SCREEN, stretching the overlay to the full
                        // size of src.
                        blendOnto(bg, src, 1);
                    }
                }
            }

// Apply texture
            int texture = ClgImageEffectFragment.this.params.textureIndex;
            // Texture 0 means none. Any other index must be valid in both textureBlendModes and
            // textureDrawables, because both are read without a range check.
            if (texture != 0 && ClgImageEffectFragment.this.isAdded()) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

                PorterDuff.Mode mode = PorterDuff.Mode.SCREEN;
                // Blend mode 1 gives MULTIPLY, 2 gives OVERLAY, and any other value keeps SCREEN.
                if (EffectConfig.textureBlendModes[texture] == 1) {
                    mode = PorterDuff.Mode.MULTIPLY;
                } else if (EffectConfig.textureBlendModes[texture] == 2) {
                    mode = PorterDuff.Mode.OVERLAY;
                }

                paint.setXfermode(new PorterDuffXfermode(mode));
                Matrix matrix = new Matrix();

                BitmapFactory.Options options = new BitmapFactory.Options();
                if (EffectConfig.availableMemory() > 1.024E07) {
                    options.inSampleSize = 1;
                } else {
                    options.inSampleSize = 2;
                }
                Bitmap texTexture = BitmapFactory.decodeResource(
                        ClgImageEffectFragment.this.getResources(), EffectConfig.textureDrawables[texture], options);
                // The texture is stretched to the size of src, non-uniformly, like the overlay.
                float scaleWidth = (float) src.getWidth() / texTexture.getWidth();
                float scaleHeight = (float) src.getHeight() / texTexture.getHeight();
                matrix.reset();
                Canvas canvas = new Canvas(src);
                matrix.postScale(scaleWidth, scaleHeight);
                canvas.drawBitmap(texTexture, matrix, paint);

                // The texture was decoded fresh for this render, so it is recycled as soon as it
                // has been drawn.
                if (src != texTexture)
                    texTexture.recycle();
            }

// Apply border
            int border = ClgImageEffectFragment.this.params.borderIndex;
            // The border stage holds the fragment's monitor while it decodes and draws.
            synchronized (ClgImageEffectFragment.this) {
                // Border 0 means none, and an index past borderDrawables is ignored. The frame is
                // drawn with the default mode, so the image shows through its transparent areas.
                if (ClgImageEffectFragment.this.isAdded() && border != 0 && EffectConfig.borderDrawables.length > border) {
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    Matrix matrix = new Matrix();
                    Bitmap texTexture = BitmapFactory.decodeResource(ClgImageEffectFragment.this.getResources(), EffectConfig.borderDrawables[border]);

                    float scaleWidth = (float) src.getWidth() / texTexture.getWidth();
                    float scaleHeight = (float) src.getHeight() / texTexture.getHeight();
                    matrix.reset();
                    Canvas canvas = new Canvas(src);
                    matrix.postScale(scaleWidth, scaleHeight);
                    canvas.drawBitmap(texTexture, matrix, paint);
                    if (src != texTexture) texTexture.recycle();
                }

            }

            Canvas canvas = new Canvas(src);

            if (ClgImageEffectFragment.this.params.effectIndex < 2) {
                canvas.drawBitmap(src, 0, 0, new Paint());
            }

        }
    }

    /**
     * Receives the fragment's own resultBitmap. The next render can draw into that same bitmap, so
     * a receiver that needs to keep the picture should copy it first.
     */
    public interface FxCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    /**
     * Converts the slider position into the field chosen by params.adjustMode, with 50 as neutral.
     * A move only changes params; letting go of the slider starts a render.
     */
    public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
        public SeekBarListener() {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (ClgImageEffectFragment.this.seekHint == null) {
                ClgImageEffectFragment.this.seekHint = ClgImageEffectFragment.this.getView().findViewById(R.id.seekbar_hint);
            }
            ClgImageEffectFragment.this.seekHint.setText(String.valueOf(progress));
            if (labelParams == null) {
                labelParams = (LinearLayout.LayoutParams) ClgImageEffectFragment.this.seekHint.getLayoutParams();
            }
            // The layout's slider must be a SeekBarClass, or this cast throws. The thumb's bounds
            // give the horizontal centre to line the hint up with.
            Rect seekBounds = ((SeekBarClass) seekBar).getSeekBarThumb().getBounds();


            ClgImageEffectFragment.this.seekHint.getPaint().getTextBounds(ClgImageEffectFragment.this.seekHint.getText().toString(), 0, ClgImageEffectFragment.this.seekHint.getText().length(), ClgImageEffectFragment.this.textBounds);
            // Centres the text over the thumb: a thumb centre at 300 with text 20 pixels wide
            // gives a left margin of 290.
            labelParams.setMargins(seekBounds.centerX() - ClgImageEffectFragment.this.textBounds.width() / 2, 0, 0, 0);
            ClgImageEffectFragment.this.seekHint.setLayoutParams(labelParams);
            if (params.adjustMode == 0) {
                // Brightness moves 3 units per step below the centre and 5 above it, so slider 30
                // gives -60 and slider 70 gives 100.
                if (progress - 50 < 0) {
                    params.brightness = (progress - 50) * 3;
                } else {
                    params.brightness = (progress - 50) * 5;
                }
            } else if (params.adjustMode == 1) {
                // Contrast and saturation move 2 units per step, so slider 75 gives 50.
                params.contrast = (progress - 50) * 2;
            } else if (params.adjustMode == 2) {
                params.saturation = (progress - 50) * 2;
            } else if (params.adjustMode == 3) {
                // Exposure stores the raw position. Its neutral value is 50, which the render
                // stages test against.
                params.exposure = progress;
            } else if (params.adjustMode == 4) {
                // Hue is the offset from the centre, so slider 80 gives 30.
                params.hue = progress - 50;
            } else if (params.adjustMode == 5) {
                // Vignette is the slider position divided by 100, so slider 40 gives 0.4.
                params.vignette = progress / 100f;
            } else if (params.adjustMode == 6) {

                // Radius is a quarter of the slider position, truncated and capped at 25: 30 gives
                // 7, and 110 gives 25.
                float radius = progress / 4f;

                if (radius > 25.0F) {
                    radius = 25.0F;
                }
                params.blurRadius = (int) radius;

            } else if (params.adjustMode == 7) {
                // Highlight and shadow store the offset from the centre divided by 255, so slider
                // 70 gives about 0.078. The HDR stage multiplies this back by 510.
                params.highlight = (float) (progress - 50) / 255.f;
            } else if (params.adjustMode == 8) {
                params.shadow = (float) (progress - 50) / 255.f;
            }

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (ClgImageEffectFragment.this.seekHint == null) {
                ClgImageEffectFragment.this.seekHint = ClgImageEffectFragment.this.getView().findViewById(R.id.seekbar_hint);
            }
            ClgImageEffectFragment.this.seekHint.setVisibility(View.VISIBLE);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (ClgImageEffectFragment.this.seekHint == null) {
                ClgImageEffectFragment.this.seekHint = ClgImageEffectFragment.this.getView().findViewById(R.id.seekbar_hint);
            }
            ClgImageEffectFragment.this.seekHint.setVisibility(View.INVISIBLE);
            // One render per drag, started when the finger lifts, not on every move.
            ClgImageEffectFragment.this.runRender();
        }
    }

    /**
     * Value listener for filterAdapter. It writes the same effectIndex field that the effect row
     * uses.
     */
    public class FilterIndexListener implements ThumbAdapter.ValueListener {
        public FilterIndexListener() {
        }

        @Override
        public void onValueChanged(int index) {
            ClgImageEffectFragment.this.params.effectIndex = index;
        }
    }

    /**
     * Value listener for effect1Adapter. The picked position becomes effectIndex without any
     * shift; the flags are applied later, during the render.
     */
    public class EffectIndexListener implements ThumbAdapter.ValueListener {
        public EffectIndexListener() {
        }

        @Override
        public void onValueChanged(int index) {
            ClgImageEffectFragment.this.params.effectIndex = index;
        }
    }

    /**
     * Handles a pick in the effect row. The lock check uses filterAdapter's free item limit, not
     * this row's. The static flags are left as the category click set them, so the render shifts
     * this index into the chosen block.
     */
    public class EffectSelectListener implements ThumbAdapter.SelectListener {
        public EffectSelectListener() {
        }

        @Override
        public void onItemSelected(int position) {
            if (EffectConfig.unlocked || position <= ClgImageEffectFragment.this.filterAdapter.freeItemLimit) {
                effect1Adapter.selectedIndex = position;
                effect1Adapter.valueListener.onValueChanged(position);
                ClgImageEffectFragment.this.params.effectIndex = position;
                ClgImageEffectFragment.this.syncParams();

            }
        }
    }

    /**
     * Handles a pick in the filter row. It moves both rows' highlights to the position and clears
     * all three flags, so the index maps directly to switch case position - 1.
     */
    public class FilterSelectListener implements ThumbAdapter.SelectListener {
        public FilterSelectListener() {
        }

        @Override
        public void onItemSelected(int position) {
            if (EffectConfig.unlocked || position <= ClgImageEffectFragment.this.filterAdapter.freeItemLimit) {
                filterAdapter.selectedIndex = position;
                filterAdapter.valueListener.onValueChanged(position);
                effect1Adapter.selectedIndex = position;
                effect1Adapter.valueListener.onValueChanged(position);
                ClgImageEffectFragment.this.params.effectIndex = position;
                // The chained assignment sets all three static flags to false.
                effectEnabled = textureEnabled = blendEnabled = false;
                ClgImageEffectFragment.this.syncParams();
            }
        }

    }

    /**
     * Value listener for overlayAdapter. It writes overlayIndex.
     */
    public class OverlayValueListener implements ThumbAdapter.ValueListener {
        public OverlayValueListener() {
        }

        @Override
        public void onValueChanged(int index) {
            ClgImageEffectFragment.this.params.overlayIndex = index;
        }
    }

    /**
     * Select listener for overlayAdapter. An allowed pick goes through syncParams, which reads
     * overlayAdapter.selectedIndex and renders.
     */
    public class OverlayClickListener implements ThumbAdapter.SelectListener {
        public OverlayClickListener() {
        }

        @Override
        public void onItemSelected(int position) {
            if (EffectConfig.unlocked || position <= ClgImageEffectFragment.this.overlayAdapter.freeItemLimit) {
                syncParams();
            }
        }
    }

    /**
     * Attached to textureAdapter, where it writes textureIndex.
     */
    public class EffectValueListener implements ThumbAdapter.ValueListener {
        public EffectValueListener() {
        }

        @Override
        public void onValueChanged(int index) {
            params.textureIndex = index;
        }
    }

    /**
     * Shared by borderAdapter and textureAdapter. For both rows, the lock check uses
     * textureAdapter's free item limit.
     */
    public class BorderClickListener implements ThumbAdapter.SelectListener {
        public BorderClickListener() {
        }

        @Override
        public void onItemSelected(int position) {
            if (EffectConfig.unlocked || position <= ClgImageEffectFragment.this.textureAdapter.freeItemLimit) {
                syncParams();
            }
        }
    }

    /**
     * Attached to borderAdapter, where it writes borderIndex.
     */
    public class TextureValueListener implements ThumbAdapter.ValueListener {
        public TextureValueListener() {
        }

        @Override
        public void onValueChanged(int index) {
            params.borderIndex = index;
        }
    }

    /**
     * Category row. A click sets the three static flags that pick a block of the effect switch,
     * and switches to the matching control panel. labels and thumbs must be the same length,
     * because onBindViewHolder indexes thumbs by a position counted from labels.
     */
    public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectViewHolder> {
        public String[] labels;
        public int[] thumbs = {R.drawable.effect_1, R.drawable.effect_2};
        public Context context;


        public EffectAdapter(String[] labels, Context context) {
            this.labels = labels;
            this.context = context;
        }

        @Override
        public EffectViewHolder onCreateViewHolder(ViewGroup vg, int viewType) {
            return new ClgImageEffectFragment.EffectAdapter.EffectViewHolder(LayoutInflater.from(this.context).inflate(R.layout.layout_effect, vg, false));
        }

        @Override
        public void onBindViewHolder(EffectViewHolder holder, final int position) {
            holder.imageView.setImageResource(this.thumbs[position]);

            // The click handler keeps the bound position. It reads the static flags and fragment
            // fields only when the row is clicked.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // effectEnabled is set for every position, and later branches add texture or
                    // blend on top. That is why positions 3 and 4 shift the index by 36 and 52,
                    // not by 16 and 32.
                    effectEnabled = true;
                    textureEnabled = false;
                    blendEnabled = false;
                    // Positions 0 and 1 only switch to panels 2 and 3. Both highlight tab icon 2.
                    if (position == 0) {
                        cancelYesButton.setVisibility(View.VISIBLE);
                        showControl(2);
                    } else {
                        if (position == 1) {
                            cancelYesButton.setVisibility(View.VISIBLE);
                            showControl(3);
                        } else {
                            // Positions 2 to 4 each build a new effect row from a different
                            // thumbnail set and show it on panel 4 through tab 13. refreshAdapters
                            // and syncParams then work with the new adapter instance.
                            if (position == 2) {
                                textureEnabled = false;
                                blendEnabled = false;
                                cancelYesButton.setVisibility(View.VISIBLE);
                                effect1Adapter = new ThumbAdapter(EffectConfig.effectThumbs, new ClgImageEffectFragment.EffectSelectListener(), R.color.white, R.color.colorAccentLight, 100, !(EffectConfig.unlocked));
                                effect1Adapter.valueListener = new ClgImageEffectFragment.EffectIndexListener();
                                effect1Recycler.setAdapter(effect1Adapter);
                                ClgImageEffectFragment.this.showControl(13);
                            } else if (position == 3) {
                                blendEnabled = false;
                                textureEnabled = true;
                                cancelYesButton.setVisibility(View.VISIBLE);
                                effect1Adapter = new ThumbAdapter(EffectConfig.effectTextureThumbs, new ClgImageEffectFragment.EffectSelectListener(), R.color.white, R.color.colorAccentLight, 100, !(EffectConfig.unlocked));
                                effect1Adapter.valueListener = new ClgImageEffectFragment.EffectIndexListener();
                                effect1Recycler.setAdapter(effect1Adapter);
                                ClgImageEffectFragment.this.showControl(13);
                            } else if (position == 4) {
                                textureEnabled = true;
                                blendEnabled = true;
                                cancelYesButton.setVisibility(View.VISIBLE);
                                effect1Adapter = null;
                                effect1Adapter = new ThumbAdapter(EffectConfig.effectBlendThumbs, new ClgImageEffectFragment.EffectSelectListener(), R.color.white, R.color.colorAccentLight, 100, !(EffectConfig.unlocked));
                                effect1Adapter.valueListener = new ClgImageEffectFragment.EffectIndexListener();
                                effect1Recycler.setAdapter(effect1Adapter);
                                ClgImageEffectFragment.this.showControl(13);
                            }

                        }
                    }
                }
            });


        }

        @Override
        public int getItemCount() {
            // Two for the adapter built in onActivityCreated, matching the two thumbnails.
            return this.labels.length;
        }

        public class EffectViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public EffectViewHolder(View itemView) {
                super(itemView);
                // The single image view that onBindViewHolder fills and attaches the click handler
                // to.
                this.imageView = itemView.findViewById(R.id.img_select);
            }
        }
    }
}
