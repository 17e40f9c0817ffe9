/*
 * Implements a text sticker editor as a Fragment, with a live edit field and six tabs: the
 * keyboard tab plus panels for font, color, shadow, background color and opacity; a separate
 * button cycles alignment. onCreateView binds all views, builds a TextData working copy from the
 * "text_data" argument or as a fresh centered default, and wires the shared click, seek and grid
 * listeners. Those listeners write each change both to the edit field and to that TextData. Shadow
 * state is kept in two places, the static shadowEnabled field and ShadowPrefs, and the OK and
 * color handlers read ShadowPrefs. On OK the text goes to the host's canvas: the CanvasTextView
 * whose TextData id matches is updated, or a new one is created and placed, and then the fragment
 * removes itself through the host's fragment manager.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.Custom.CustomRegularFontEditText;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.Custom.TextViewCustom;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker.canvas.CanvasTextView;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker.fragment.FontFragment;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import unnamed.ShadowPrefs;
import unnamed.StickerBitmaps;
import unnamed.StickerBitmapsInitializer;
import unnamed.StickerSelectListener;
import unnamed.StickerTapListener;
import unnamed.ColorPaletteAdapter;

public class ClgTextLibFragment extends Fragment {

    /**
     * Shared by every pulseView call; the overshoot makes a view grow briefly past full size
     * before it settles at 1.0.
     */
    public static Interpolator overshootInterpolator = new OvershootInterpolator();
    public CustomRegularFontEditText textEditText;
    public TextEditCallback textEditCallback;
    public TextData textData;
    /**
     * Icons and labels are indexed by tab number in the same order: 0 keyboard, 1 font, 2 color, 3
     * shadow, 4 background color, 5 opacity. onCreateView fills both arrays, and highlightTab
     * walks them together.
     */
    public ImageView[] iconViews = new ImageView[6];
    public AppCompatTextView[] labelViews = new AppCompatTextView[6];
    public ImageView keyboardIcon, fontIcon, colorIcon, shadowIcon, opacityIcon,
            bgColorIcon, backButton, alignIcon;
    public FontAdapter fontAdapter;
    public LinearLayout shadowPanel, fontButton, shadowButton, colorButton,
            opacityButton, opacityPanel, bgColorButton, alignButton;
    public View colorPanel, bgColorPanel;
    /**
     * Tab numbers used by showPanel and highlightTab; each must match the slot its icon and label
     * take in iconViews and labelViews.
     */
    public int bgColorTabIndex = 4, colorTabIndex = 2, fontTabIndex = 1;
    public GridView fontGrid, colorGrid, bgColorGrid;
    public TextViewCustom okButton;
    public AppCompatTextView fontLabel, colorLabel, bgColorLabel, keyboardLabel,
            opacityLabel, shadowLabel;
    /**
     * alignMode cycles through 0, 1 and 2 for left, center and right in the align button handler.
     */
    public int opacityTabIndex = 5, shadowTabIndex = 3, alignMode = 0;
    public AppCompatButton yesButton, noButton;
    public Activity activity;
    public View.OnClickListener clickListener = new ToolClickListener();
    /**
     * Static, so one value is shared by all instances; the OK and color handlers decide on the
     * shadow from ShadowPrefs instead.
     */
    public static boolean shadowEnabled = false;
    /**
     * One listener serves both opacity seek bars and tells them apart by view id.
     */
    public SeekBar.OnSeekBarChangeListener seekBarListener = new OpacitySeekListener();

    /**
     * Gives press feedback: the view snaps to 90% scale and animates back to 100% over 100 ms with
     * the shared overshoot interpolator. A null view is ignored, and any exception from the
     * animation is only printed.
     */
    public static void pulseView(View view) {
        if (view != null) {
            try {
                view.setScaleY(0.9f);
                view.setScaleX(0.9f);
                view.animate().
                        scaleY(1.0f).
                        scaleX(1.0f).
                        setDuration(100).
                        setInterpolator(
                                overshootInterpolator
                        ).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Records the flag in the static field and updates only the edit field's shadow, not
     * TextData's paint. When enabled, the shadow has blur radius 5, is offset 5 px down and uses
     * the current text color, so this must run again after a color change for the shadow to follow
     * it. When disabled, the layer is cleared with radius 0.
     */
    public void setShadowEnabled(Boolean enabledOrNot) {
        shadowEnabled = enabledOrNot;
        if (enabledOrNot) {
            textEditText.setShadowLayer(5.0F, 0.0F, 5.0F, textEditText.getCurrentTextColor());
            return;
        }
        textEditText.setShadowLayer(0.0F, 0.0F, 0.0F, 0);
    }

    /**
     * Paints all six icons and labels white, then the one at index in the accent color, so exactly
     * one tab looks selected. index must be 0 to 5, and onCreateView must already have filled both
     * arrays, because every entry is dereferenced.
     */
    public void highlightTab(int index) {
        if (iconViews == null) {
            return;
        }
        for (int i = 0; i < iconViews.length; i++) {
            ImageView iconView = iconViews[i];
            TextView labelView = labelViews[i];

            iconView.setColorFilter(ContextCompat.getColor(
                    activity, R.color.colorWhite),
                    PorterDuff.Mode.SRC_IN);
            labelView.setTextColor(
                    getResources()
                            .getColor(R.color.colorWhite)
            );
        }

        iconViews[index].setColorFilter(
                ContextCompat.getColor(
                        activity,
                        R.color.colorAccentLight), PorterDuff.Mode.SRC_IN);

        labelViews[index].setTextColor(
                getResources()
                        .getColor(
                                R.color.colorAccentLight
                        )
        );
    }

    /**
     * Shows at most one tool panel and highlights the matching tab. Index 0, the keyboard tab,
     * hides every panel, and an index that matches no tab changes nothing. The align button has no
     * panel here.
     */
    public void showPanel(int index) {
        if (index == 0) {
            opacityPanel.setVisibility(View.GONE);
            fontGrid.setVisibility(View.GONE);
            colorPanel.setVisibility(View.GONE);
            bgColorPanel.setVisibility(View.GONE);
            shadowPanel.setVisibility(View.GONE);
            highlightTab(0);
        } else if (index == fontTabIndex) {
            fontGrid.setVisibility(View.VISIBLE);
            colorPanel.setVisibility(View.GONE);
            bgColorPanel.setVisibility(View.GONE);
            opacityPanel.setVisibility(View.GONE);
            shadowPanel.setVisibility(View.GONE);
            highlightTab(fontTabIndex);
        } else if (index == colorTabIndex) {
            fontGrid.setVisibility(View.GONE);
            colorPanel.setVisibility(View.VISIBLE);
            bgColorPanel.setVisibility(View.GONE);
            opacityPanel.setVisibility(View.GONE);
            shadowPanel.setVisibility(View.GONE);
            highlightTab(colorTabIndex);
        } else if (index == bgColorTabIndex) {
            fontGrid.setVisibility(View.GONE);
            colorPanel.setVisibility(View.GONE);
            bgColorPanel.setVisibility(View.VISIBLE);
            opacityPanel.setVisibility(View.GONE);
            shadowPanel.setVisibility(View.GONE);
            highlightTab(bgColorTabIndex);
        } else if (index == opacityTabIndex) {
            fontGrid.setVisibility(View.GONE);
            colorPanel.setVisibility(View.GONE);
            bgColorPanel.setVisibility(View.GONE);
            opacityPanel.setVisibility(View.VISIBLE);
            shadowPanel.setVisibility(View.GONE);
            highlightTab(opacityTabIndex);
        } else if (index == shadowTabIndex) {
            fontGrid.setVisibility(View.GONE);
            colorPanel.setVisibility(View.GONE);
            bgColorPanel.setVisibility(View.GONE);
            opacityPanel.setVisibility(View.GONE);
            shadowPanel.setVisibility(View.VISIBLE);
            highlightTab(shadowTabIndex);
        }
    }

    /**
     * Runs after onCreateView, so the keyboard requested there is hidden again and the font tab is
     * the first panel the user sees.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        InputMethodManager soft = (InputMethodManager)
                activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
        soft.hideSoftInputFromWindow(
                textEditText.getWindowToken(), 0);
        showPanel(fontTabIndex);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the editor in a fixed order: views are looked up and listeners attached first, then
     * the TextData working copy is created from the arguments, then the grids and keyboard
     * handling are set up. The seek bar listeners are attached before any setProgress call.
     * Restoring progress for an existing sticker therefore runs OpacitySeekListener, which writes
     * the same alpha values back.
     */
    @Override
    public View
    onCreateView(LayoutInflater layoutInflater,
                 ViewGroup viewGroup,
                 Bundle bundle
    ) {
        final View inflate = layoutInflater
                .inflate(
                        R.layout.layout_textsticker,
                        viewGroup, false
                );

        // activity must be set before FontAdapter is built below, because its constructor loads
        // typefaces through this field.
        activity = getActivity();


        SeekBar textOpacitySeekBar =
                (SeekBar)
                        inflate.findViewById(
                                R.id.seekbar_text_color_opacity
                        );

        textOpacitySeekBar.setOnSeekBarChangeListener(
                seekBarListener
        );

        SeekBar bgOpacitySeekBar =
                (SeekBar)
                        inflate.findViewById(
                                R.id.seekbar_text_background_color_opacity
                        );

        bgOpacitySeekBar.setOnSeekBarChangeListener(
                seekBarListener
        );

        opacityPanel =
                inflate.findViewById(
                        R.id.lnr_opacity
                );

        keyboardIcon =
                inflate.findViewById(
                        R.id.img_lib_keyboard
                );

        fontButton =
                inflate.findViewById(
                        R.id.text_lib_font
                );

        colorButton =
                inflate.findViewById(
                        R.id.text_lib_color
                );

        bgColorButton =
                inflate.findViewById(
                        R.id.text_lib_bg_color
                );

        alignButton =
                inflate.findViewById(
                        R.id.text_lib_align
                );

        shadowButton =
                inflate.findViewById(
                        R.id.text_lib_shadow
                );

        opacityButton =
                inflate.findViewById(
                        R.id.text_lib_opacity
                );

        yesButton =
                inflate.findViewById(
                        R.id.btn_yes
                );

        noButton =
                inflate.findViewById(
                        R.id.btn_no
                );

        shadowPanel =
                inflate.findViewById(
                        R.id.lnr_shadow
                );

        backButton =
                inflate.findViewById(
                        R.id.image_back
                );

        fontIcon =
                inflate.findViewById(
                        R.id.img_lib_font
                );

        colorIcon =
                inflate.findViewById(
                        R.id.img_lib_color
                );

        bgColorIcon =
                inflate.findViewById(
                        R.id.img_lib_bg_color
                );

        alignIcon =
                inflate.findViewById(
                        R.id.img_lib_align
                );


        shadowIcon =
                inflate.findViewById(
                        R.id.img_lib_shadow
                );

        opacityIcon =
                inflate.findViewById(
                        R.id.img_lib_opacity
                );

        fontLabel =
                inflate.findViewById(
                        R.id.txt_font
                );

        colorLabel =
                inflate.findViewById(
                        R.id.txt_color
                );

        bgColorLabel =
                inflate.findViewById(
                        R.id.txt_bgcolor
                );

        keyboardLabel =
                inflate.findViewById(
                        R.id.txt_keyboard
                );

        shadowLabel =
                inflate.findViewById(
                        R.id.txt_shadow
                );

        opacityLabel =
                inflate.findViewById(
                        R.id.txt_opacity
                );

        alignIcon =
                inflate.findViewById(
                        R.id.img_lib_align
                );

        okButton =
                inflate.findViewById(
                        R.id.text_lib_ok
                );

        // The slot order here defines the tab numbers used by showPanel, so it must stay in step
        // with the *TabIndex fields.
        iconViews[0] = keyboardIcon;
        iconViews[1] = fontIcon;
        iconViews[2] = colorIcon;
        iconViews[3] = shadowIcon;
        iconViews[4] = bgColorIcon;
        iconViews[5] = opacityIcon;

        labelViews[0] = keyboardLabel;
        labelViews[1] = fontLabel;
        labelViews[2] = colorLabel;
        labelViews[3] = shadowLabel;
        labelViews[4] = bgColorLabel;
        labelViews[5] = opacityLabel;

        // Every tool button goes to the single ToolClickListener, which branches on the view id;
        // an id it does not handle does nothing.
        keyboardIcon.setOnClickListener(clickListener);
        fontButton.setOnClickListener(clickListener);
        colorButton.setOnClickListener(clickListener);
        bgColorButton.setOnClickListener(clickListener);
        alignButton.setOnClickListener(clickListener);
        shadowButton.setOnClickListener(clickListener);
        opacityButton.setOnClickListener(clickListener);
        okButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        noButton.setOnClickListener(clickListener);
        yesButton.setOnClickListener(clickListener);

        textEditText =
                (CustomRegularFontEditText)
                        inflate.findViewById(
                                R.id.text_lib_edittext
                        );
        LinearLayout edittext_container =
                inflate.findViewById(
                        R.id.lnr_edittext
                );

        Bundle arguments =
                getArguments();
        // this.textData is assigned only inside this block, and every listener wired below reads
        // it.
        if (arguments != null) {
            Object data =
                    arguments.getSerializable("text_data");
            TextData text_data;
            // No stored sticker: a new one starts with the shadow off in ShadowPrefs and the font
            // dimension as its text size.
            if (data == null) {
                ShadowPrefs.
                        setShadowEnabled(
                                activity,
                                false
                        );
                text_data =
                        new TextData(
                                activity
                                        .getResources()
                                        .getDimension(
                                                R.dimen.font
                                        )
                        );


                // Measures the 12-character placeholder so the new text can be centered
                // horizontally.
                Rect bounds = new Rect();

                text_data.paint.getTextBounds(
                        "Preview Text",
                        0, 12, bounds
                );

                // bounds.width() / 2 is integer division. For example, a 1080 px wide screen and a
                // 301 px wide bound give x = 540 - 150 = 390. y is placed a third of the way down
                // the screen.
                text_data.x =
                        getResources()
                                .getDisplayMetrics()
                                .widthPixels / 2.0f
                                - bounds.width() / 2;
                text_data.y =
                        getResources()
                                .getDisplayMetrics()
                                .heightPixels / 3.0f;

                // The working copy is a separate TextData filled by copyFrom, so edits go to
                // this.textData rather than to text_data.
                this.textData =
                        new TextData();

                this.textData
                        .copyFrom(text_data);
            } else {
                // Editing an existing sticker: the serialized TextData is copied into a new
                // working instance, and the edit field is made to match it.
                text_data = (TextData) data;
                this.textData =
                        new TextData();
                this.textData.copyFrom(text_data);

                // The placeholder text is not put into the field, so the field is left empty in
                // that case.
                if (!this.textData.text.equals("Preview Text")) {
                    textEditText.setText(
                            this.textData.text,
                            TextView.BufferType.EDITABLE
                    );
                }

                // The editor mirrors the stored color, typeface and shadow; the text is set above.
                textEditText.setTextColor(
                        this.textData.paint.getColor()
                );

                textEditText
                        .setTypeface(
                                this.textData.paint
                                        .getTypeface()
                        );

                // The shadow follows the saved ShadowPrefs flag, not the static shadowEnabled
                // field, and uses the same radius and offset as setShadowEnabled.
                if (!ShadowPrefs.isShadowEnabled(activity)) {
                    textEditText.setShadowLayer(
                            0.0F, 0.0F, 0.0F, 0);
                } else {
                    textEditText.setShadowLayer(
                            5.0F, 0.0F, 5.0F,
                            this.textData.paint.getColor()
                    );
                }

                // With a stored font path, the font is reloaded into TextData and the same asset
                // is applied to the field, replacing the typeface read from the paint above. If
                // the asset yields null, the field keeps the typeface it already has.
                if (this.textData.fontPath != null) {
                    this.textData.loadFont(
                            this.textData.fontPath,
                            activity
                    );

                    Typeface typeface =
                            Typeface.createFromAsset(
                                    activity.getAssets(),
                                    this.textData.fontPath
                            );

                    if (typeface != null) {
                        textEditText.setTypeface(typeface);
                    }
                }

                // Both bars are restored in the 0 to 255 alpha range that OpacitySeekListener
                // accepts.
                bgOpacitySeekBar.setProgress(
                        this.textData.bgAlpha
                );
                textOpacitySeekBar.setProgress(
                        this.textData.paint.getAlpha()
                );

                // The field's background comes from TextData.getBackgroundColor, the same call
                // that the background color and opacity handlers use.
                textEditText.setBackgroundColor(
                        this.textData
                                .getBackgroundColor()
                );
            }
        }

        colorPanel =
                inflate.findViewById(
                        R.id.gridViewColorContainer
                );

        bgColorPanel =
                inflate.findViewById(
                        R.id.gridViewBackgroundColorContainer
                );

        fontGrid =
                (GridView)
                        inflate
                                .findViewById(
                                        R.id.gridview_font
                                );

        // Adapter positions line up with FontFragment.fontFiles, which FontItemClickListener
        // indexes with the clicked position.
        FontAdapter fontAdapter =
                new FontAdapter(
                        activity,
                        R.layout.row_grid,
                        FontFragment.fontFiles
                );

        this.fontAdapter = fontAdapter;
        fontGrid.setAdapter(
                this.fontAdapter
        );

        fontGrid.setOnItemClickListener(
                new FontItemClickListener()
        );
        RelativeLayout container =
                (RelativeLayout)
                        inflate
                                .findViewById(
                                        R.id.text_lib_container
                                );

        RelativeLayout mainLayout = inflate.findViewById(R.id.text_lib_main_layout);
        // Keeps the container as tall as the soft keyboard. On each layout pass, the keyboard
        // height is the layout's height minus the height of the visible window frame; for example,
        // 2000 - 1200 = 800. Only values above 150 px count as an open keyboard. The container is
        // resized and laid out again only when its height differs, so a pass that changes nothing
        // does not trigger another layout.
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int screenHeight = mainLayout.getHeight();
                        Rect r = new Rect();
                        mainLayout.getWindowVisibleDisplayFrame(r); //r will be populated with the coordinates of your view that area still visible.
                        int keypadHeight = screenHeight - (r.bottom - r.top);

                        if (keypadHeight > 150) { // if more than 150 then the keyboard is open
                            if (container.getLayoutParams().height != keypadHeight) {
                                container.getLayoutParams().height = keypadHeight;
                                container.requestLayout();
                            }
                        }
                    }
                });

        // The field is focused and the keyboard requested so typing can start at once;
        // TextInputWatcher keeps textData.text in step with each change.
        textEditText.requestFocus();
        textEditText.addTextChangedListener(
                new TextInputWatcher()
        );
        textEditText.setFocusableInTouchMode(true);
        InputMethodManager inputMethodManager =
                (InputMethodManager)
                        activity
                                .getSystemService(
                                        Context.INPUT_METHOD_SERVICE
                                );

        inputMethodManager
                .showSoftInput(
                        textEditText,
                        0
                );

        // The background and text color grids each get their own ColorPaletteAdapter, and each
        // grid's click listener holds that adapter so it can move the selection.
        this.bgColorGrid =
                (GridView)
                        inflate.findViewById(
                                R.id.gridViewBackgroundColor
                        );

        ColorPaletteAdapter bgColorAdapter =
                new ColorPaletteAdapter(
                        activity,
                        16777215
                );

        this.bgColorGrid
                .setAdapter(
                        bgColorAdapter
                );

        this.bgColorGrid
                .setOnItemClickListener(
                        new BgColorItemClickListener(
                                bgColorAdapter
                        )
                );

        this.colorGrid =
                (GridView)
                        inflate.findViewById(
                                R.id.gridViewColor
                        );

        ColorPaletteAdapter colorAdapter =
                new ColorPaletteAdapter(
                        activity,
                        Color.WHITE
                );

        this.colorGrid.setAdapter(
                colorAdapter
        );

        this.colorGrid.setOnItemClickListener(
                new ColorItemClickListener(
                        colorAdapter
                )
        );

        return inflate;
    }


    /**
     * Clears each cached Typeface and then the array itself, so the adapter holds no typefaces
     * once the fragment is destroyed. fontAdapter is null only if onCreateView never ran.
     */
    @Override
    public void onDestroy() {
        if (fontAdapter != null) {
            if (fontAdapter.fonts != null) {
                for (int i = 0; i < fontAdapter.fonts.length; i++) {
                    fontAdapter.fonts[i] = null;
                }
            }
            fontAdapter.fonts = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Declares no methods; the OK and back handlers cast the callback to StickerBitmapsInitializer
     * to reach the host's activity, container and fragment manager.
     */
    public interface TextEditCallback {
    }

    /**
     * Applies a tapped palette color as the text color of both TextData and the edit field,
     * including the hint, then reapplies the shadow. It then moves the palette's selected position
     * and calls notifyDataSetChanged so the grid rebinds its cells.
     */
    public class ColorItemClickListener implements AdapterView.OnItemClickListener {
        public ColorPaletteAdapter colorAdapter;

        public ColorItemClickListener(ColorPaletteAdapter adapter) {
            this.colorAdapter = adapter;
        }

        public void onItemClick(AdapterView<?> adapterView,
                                View view,
                                int index,
                                long row) {

            (textData).setTextColor((Integer) bgColorGrid.getItemAtPosition(index));
            textEditText.setTextColor(
                    textData.setTextColor(
                            (Integer) colorGrid
                                    .getItemAtPosition(index)));

            textEditText.setHintTextColor(
                    textData.setTextColor(
                            (Integer) colorGrid
                                    .getItemAtPosition(index)));

            // Reapplies the shadow, as stored in ShadowPrefs, so its color follows the new text
            // color.
            if (ShadowPrefs.isShadowEnabled(activity)) {
                setShadowEnabled(true);
            } else {
                setShadowEnabled(false);
            }

            colorAdapter.selectedPosition =
                    index;

            colorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Applies a font by grid position. The same FontFragment.fontFiles path is loaded as a
     * Typeface for the edit field and passed to TextData.loadFont, so the preview and the stored
     * text use one font.
     */
    public class FontItemClickListener
            implements AdapterView.OnItemClickListener {

        public void onItemClick(
                AdapterView<?> adapterView,
                View view,
                int index,
                long row
        ) {
            Typeface typeface =
                    Typeface.createFromAsset(
                            getContext()
                                    .getAssets(),
                            FontFragment.fontFiles[index]
                    );

            // A null typeface leaves the field's current font in place, but loadFont still runs
            // with the path.
            if (typeface != null) {
                textEditText.setTypeface(typeface);
            }
            textData.loadFont(
                    FontFragment.fontFiles[index],
                    activity
            );
        }
    }

    /**
     * Routes every tool button by view id. The font, color, background color and opacity tabs hide
     * the keyboard before opening their panel. The keyboard tab closes every panel and toggles the
     * keyboard.
     */
    public class ToolClickListener implements View.OnClickListener {
        public void onClick(View view) {

            int id = view.getId();

            if (id == R.id.img_lib_keyboard) {
                // Tab 0 has no panel of its own: showPanel(0) hides all of them and highlights
                // only the keyboard tab.
                showPanel(0);
                ((InputMethodManager)
                        activity
                                .getSystemService(
                                        Context.INPUT_METHOD_SERVICE
                                )
                ).toggleSoftInput(
                        InputMethodManager.SHOW_FORCED,
                        InputMethodManager.HIDE_IMPLICIT_ONLY
                );
                return;
            } else if (id == R.id.text_lib_font) {
                ((InputMethodManager) activity
                        .getSystemService(
                                Context.INPUT_METHOD_SERVICE)).
                        hideSoftInputFromWindow(
                                textEditText
                                        .getWindowToken(),
                                0
                        );
                showPanel(fontTabIndex);
                return;
            } else if (id == R.id.text_lib_color) {
                ((InputMethodManager) activity
                        .getSystemService(
                                Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(
                                textEditText
                                        .getWindowToken(),
                                0
                        );
                showPanel(colorTabIndex);
                return;
            } else if (id == R.id.text_lib_bg_color) {
                ((InputMethodManager) activity
                        .getSystemService(
                                Context.INPUT_METHOD_SERVICE
                        )).hideSoftInputFromWindow(
                        textEditText.getWindowToken(), 0
                );
                showPanel(bgColorTabIndex);
                return;
            } else if (id == R.id.text_lib_align) {
                // Each press advances one step modulo 3: 0 left, 1 center, 2 right, then back to
                // 0, since (2 + 1) % 3 = 0. Left is the default, so mode 0 needs no branch.
                // Gravity goes to the edit field and Paint.Align to TextData's paint, so the
                // preview and the stored paint align the same way, and the icon shows the new
                // mode.
                alignMode = (alignMode + 1) % 3;
                Paint.Align align = Paint.Align.LEFT;
                int gravity = Gravity.LEFT;
                int alignIconId =
                        R.drawable.ic_text_lib_align_left;
                if (alignMode == 1) {
                    gravity = Gravity.CENTER;
                    align = Paint.Align.CENTER;
                    alignIconId =
                            R.drawable.ic_text_lib_align_center;
                }
                if (alignMode == 2) {
                    gravity = Gravity.RIGHT;
                    align = Paint.Align.RIGHT;
                    alignIconId =
                            R.drawable.ic_text_lib_align_right;
                }
                textEditText.setGravity(gravity);
                textData.paint.setTextAlign(align);
                alignIcon.setImageResource(alignIconId);
                return;
            } else if (id == R.id.text_lib_shadow) {
                // Unlike the other panel tabs, the shadow tab leaves the keyboard as it is.
                showPanel(shadowTabIndex);
                highlightTab(shadowTabIndex);
                return;
            } else if (id == R.id.text_lib_opacity) {
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(textEditText.getWindowToken(), 0);
                showPanel(opacityTabIndex);
                return;
            } else if (id == R.id.text_lib_ok) {
                // textData.text holds the placeholder whenever the field is empty, because
                // TextInputWatcher maps empty input to it. This test, which ignores case, rejects
                // both an empty field and typed text equal to the placeholder. It shows a centered
                // toast and leaves the editor open.
                String textStr = textData.text;
                if (textStr.compareToIgnoreCase("Preview Text") == 0 || textStr.length() == 0) {
                    // The toast needs a context, so activity is fetched again if it is unset.
                    if (activity == null) {
                        activity = getActivity();
                    }
                    Toast toast = Toast.makeText(activity, getString(R.string.canvas_enter_text), Toast.LENGTH_LONG);
                    // Halving both offsets moves the toast closer to the exact center that
                    // Gravity.CENTER gives.
                    toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
                    toast.show();
                    return;
                }

                if (textStr.length() == 0) {
                    textData.text = "Preview Text";
                } else {
                    textData.text = textStr;
                }


                // With no callback the text is not placed anywhere; the keyboard is still hidden
                // below, and the fragment stays open.
                if (textEditCallback != null) {
                    TextData data = textData;
                    StickerBitmapsInitializer callback = (StickerBitmapsInitializer) textEditCallback;
                    StickerBitmaps owner = callback.owner;
                    // The five control bitmaps are decoded once and kept on the owner, so every
                    // CanvasTextView built afterwards gets the same instances.
                    if (owner.deleteBitmap == null) {
                        owner.deleteBitmap = BitmapFactory.decodeResource(callback.activity.getResources(), R.drawable.delete11);
                    }
                    if (owner.scaleBitmap == null) {
                        owner.scaleBitmap = BitmapFactory.decodeResource(callback.activity.getResources(), R.drawable.new_scale);
                    }
                    if (owner.editBitmap == null) {
                        owner.editBitmap = BitmapFactory.decodeResource(callback.activity.getResources(), R.drawable.ic_text_snap_edit2);
                    }
                    if (owner.switchBitmap == null) {
                        owner.switchBitmap = BitmapFactory.decodeResource(callback.activity.getResources(), R.drawable.ic_text_snap_switch);
                    }
                    if (owner.barBitmap == null) {
                        owner.barBitmap = BitmapFactory.decodeResource(callback.activity.getResources(), R.drawable.ic_text_black_bar);
                    }

                    // Reuse the canvas view that already shows this text, if any.
                    CanvasTextView textView = null;
                    // Matches on TextData id across all children of the container; if several
                    // match, the last one wins.
                    for (int i = 0; i < callback.container.getChildCount(); i++) {
                        View child = callback.container.getChildAt(i);
                        if (child instanceof CanvasTextView) {
                            CanvasTextView candidate = (CanvasTextView) child;
                            if (candidate.textData.id.compareTo(data.id) == 0) {
                                textView = candidate;
                            }
                        }
                    }

                    // For a new sticker, each line subtracts one line height (descent plus the
                    // ascent's magnitude, truncated to int) from totalHeight, which therefore ends
                    // negative. The widest line sets maxWidth, and x centers it on the screen. y =
                    // top - (lineHeight + totalHeight), which is top + (lines - 1) x lineHeight.
                    // Example: 2 lines of height 50 on a 2000 px screen give top ≈ 571.4,
                    // totalHeight = -100, and y = 571.4 - (50 - 100) = 621.4.
                    if (textView == null) {
                        Rect bounds = new Rect();
                        String[] lines = data.text.split("\n");
                        int maxWidth = 0;
                        int totalHeight = 0;
                        for (String line : lines) {
                            float ascent = -data.paint.ascent();
                            totalHeight = (int) (totalHeight - (data.paint.descent() + ascent));
                            data.paint.getTextBounds(line, 0, line.length(), bounds);
                            if (bounds.width() > maxWidth) {
                                maxWidth = bounds.width();
                            }
                        }
                        data.x = callback.activity.getResources().getDisplayMetrics().widthPixels / 2.0F - maxWidth / 2;
                        float top = callback.activity.getResources().getDisplayMetrics().heightPixels / 3.5F;
                        float ascent = -data.paint.ascent();
                        data.y = top - (int) (data.paint.descent() + ascent + totalHeight);

                        // The new view is built from data and the shared control bitmaps held by
                        // the owner.
                        textView = new CanvasTextView(callback.activity, data, owner.deleteBitmap,
                                owner.scaleBitmap, owner.editBitmap, owner.switchBitmap, owner.barBitmap);

                        ViewGroup selectContainer = callback.container;
                        // The selection and single-tap listeners are attached only when the
                        // objects they need are non-null; otherwise null is set.
                        textView.setTextAndStickerViewSelectedListener(
                                selectContainer == null ? null : new StickerSelectListener(callback.owner, selectContainer));

                        FragmentActivity stickerActivity = callback.activity;
                        ViewGroup tapContainer = callback.container;
                        int containerId = callback.containerId;
                        textView.setSingleTapListener(stickerActivity != null && tapContainer != null
                                ? new StickerTapListener(callback.owner, stickerActivity, containerId, tapContainer) : null);

                        callback.container.addView(textView);
                    } else {
                        // An existing sticker keeps its view and position data from copyFrom. The
                        // typeface is set explicitly when a font path exists.
                        textView.textData.copyFrom(data);
                        if (data.fontPath != null) {
                            textView.textData.paint.setTypeface(data.paint.getTypeface());
                        }
                    }
                    // The shadow of a new or an edited sticker follows the stored preference, not
                    // the static field.
                    if (ShadowPrefs.isShadowEnabled(callback.activity)) {
                        textView.textData.paint.setShadowLayer(5.0F, 0.0F, 5.0F, data.paint.getColor());
                    } else {
                        textView.textData.paint.setShadowLayer(0.0F, 0.0F, 0.0F, 0);
                    }
                    // invalidate makes the view redraw with its new text, paint and shadow.
                    textView.invalidate();

                    // Removing owner.textFragment through the callback's fragment manager closes
                    // the editor once the sticker is placed or updated.
                    FragmentManager fragmentManager = callback.fragmentManager;
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove(callback.owner.textFragment);
                    transaction.commit();
                }
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(textEditText.getWindowToken(), 0);
                return;
            } else if (id == R.id.image_back) {
                // Back leaves the canvas untouched and removes the fragment through the activity's
                // support fragment manager. textEditCallback must be a StickerBitmapsInitializer
                // here.
                StickerBitmapsInitializer callback = (StickerBitmapsInitializer) textEditCallback;
                FragmentManager supportFragmentManager = callback.activity.getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.remove(callback.owner.textFragment);
                transaction.commit();
                return;
            } else if (id == R.id.btn_no) {
                // No and Yes write the choice to ShadowPrefs, which later sticker placements read,
                // as well as to the static field and the edit field.
                pulseView(noButton);
                ShadowPrefs.setShadowEnabled(activity, false);
                setShadowEnabled(false);
                return;
            } else if (id == R.id.btn_yes) {
                pulseView(yesButton);
                ShadowPrefs.setShadowEnabled(activity, true);
                setShadowEnabled(true);
                return;
            } else {
                return;
            }
        }
    }

    /**
     * Hands ArrayAdapter no items and has getCount report fontNames.length instead, so positions
     * run from 0 to length - 1. The constructor loads every font from assets up front into fonts
     * and reads the outer activity field to do so, so that field must already be set.
     */
    public class FontAdapter extends ArrayAdapter<ClipData.Item> {
        public String[] fontNames;
        public Typeface[] fonts;

        public FontAdapter(Context context, int resource, String[] fontNames) {
            super(context, resource);
            this.fontNames = fontNames;
            this.fonts = new Typeface[this.fontNames.length];
            for (int i = 0; i < this.fontNames.length; i++) {
                this.fonts[i] = Typeface.createFromAsset(activity.getAssets(), this.fontNames[i]);
            }
        }

        public int getCount() {
            return this.fontNames.length;
        }

        /**
         * Reuses convertView when one is given; each bind sets the row text's typeface from the
         * font asset at position.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            View fontNameContainer = convertView;
            if (convertView == null) {
                fontNameContainer = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_grid, parent, false);
            }
            ((TextView) fontNameContainer.findViewById(R.id.item_text)).setTypeface(Typeface.createFromAsset(getContext().getAssets(), this.fontNames[position]));
            return fontNameContainer;
        }
    }

    /**
     * Stores the tapped color in TextData.bgColor and repaints the field's background through
     * getBackgroundColor, which the background opacity bar also updates via bgAlpha. The adapter's
     * selected position then moves, and the grid refreshes.
     */
    public class BgColorItemClickListener implements AdapterView.OnItemClickListener {
        public ColorPaletteAdapter bgColorAdapter;

        public BgColorItemClickListener(ColorPaletteAdapter adapter) {
            this.bgColorAdapter = adapter;
        }

        public void onItemClick(AdapterView<?> adapterView, View view, int index, long row) {
            textData.bgColor = (Integer) bgColorGrid.getItemAtPosition(index);
            textEditText.setBackgroundColor(textData.getBackgroundColor());
            this.bgColorAdapter.selectedPosition = index;
            this.bgColorAdapter.notifyDataSetChanged();
        }
    }

    public class TextInputWatcher implements TextWatcher {
        public void afterTextChanged(Editable editable) {
        }

        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        /**
         * Empty input is stored as the placeholder "Preview Text", which the OK handler rejects.
         * Any other text, whitespace included, is stored as typed.
         */
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            textData.text = charSequence.toString().compareToIgnoreCase("") != 0 ? charSequence.toString() : "Preview Text";
        }
    }

    public class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
        /**
         * Progress outside 0 to 255 is ignored. Text opacity goes into the paint's alpha, and the
         * field's color is read back from the paint so it carries that alpha. Background opacity
         * goes into bgAlpha, and the field's background is rebuilt from getBackgroundColor.
         */
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            int id = seekBar.getId();
            if (id == R.id.seekbar_text_color_opacity) {
                if (progress >= 0 && progress <= 255) {
                    textData.paint.setAlpha(progress);
                    textEditText.setTextColor(textData.paint.getColor());
                }
            } else if (id == R.id.seekbar_text_background_color_opacity && progress >= 0 && progress <= 255) {
                textData.bgAlpha = progress;
                textEditText.setBackgroundColor(textData.getBackgroundColor());
            }
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
