/*
 * Full-screen editor for a text sticker held in the static textData, which outlives this activity.
 * The EditText drives a preview TextView, and every edit, font, color or alignment change writes
 * into textData and invalidates canvasView so the sticker redraws. The first creation builds
 * textData with placeholder text placed near the center; later creations restore its text, color
 * and font into the input. The toolbar switches the lower area between the keyboard, a font grid
 * and a color grid, and a layout listener sizes that area to the keyboard's height.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker.canvas.CanvasTextView;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker.fragment.FontFragment;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import unnamed.ColorGridAdapter;

public class ClgTextLayoutActivity extends FragmentActivity {
    /**
     * Static, so it is shared with other classes and kept across launches of this activity. It is
     * null only until the first onCreate builds it.
     */
    public static TextData textData;
    public FontAdapter fontAdapter;
    public GridView fontGrid;
    public GridView colorGrid;
    public EditText textInput;
    public TextView previewText;
    public CanvasTextView canvasView;
    /**
     * showPanel takes 0 to hide both grids, fontTabIndex to show the font grid, or colorTabIndex
     * to show the color grid; any other value changes nothing.
     */
    public int colorTabIndex = 0x02;
    public int fontTabIndex = 0x01;
    public String logTag = ClgTextLayoutActivity.class.getSimpleName();
    public Activity activity = this;
    /**
     * Counts taps on the align button; alignIndex % 3 picks left, center or right.
     */
    public int alignIndex = 0;
    public View.OnClickListener clickListener = new ToolbarClickListener();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_textsticker);
        previewText = (TextView) findViewById(R.id.textview_font);
        previewText.setPaintFlags(previewText.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        previewText.setOnClickListener(clickListener);
        textInput = (EditText) findViewById(R.id.edittext_font);
        textInput.setInputType(textInput.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_FILTER);
        if (textData == null) {
            textData = new TextData(
                    activity.getResources().getDimension(R.dimen.font));
            Rect mTextBounds = new Rect();
            // Centers the width of "Preview Text" at the current font size. A 1080 px wide screen
            // and 300 px of text give x = 540 - 150 = 390; y is a fixed 700.
            textData.paint.getTextBounds("Preview Text", 0, "Preview Text".length(),
                    mTextBounds);
            textData.x = this.getResources().getDisplayMetrics().widthPixels / 2.0F - mTextBounds.width() / 2;
            textData.y = 700f;
            Log.e(logTag, "textData==null");
            textInput.setText("");
            previewText.setText(getString(R.string.text_preview));
            textData.text = previewText.getText().toString();
        } else {
            // Saved text equal to the literal placeholder is left out of the input, so the input
            // opens empty. Any other saved text is restored for editing.
            if (textData.text.equals("Preview Text")) {

            } else {
                textInput.setText(textData.text, TextView.BufferType.EDITABLE);
            }

            textInput.setTextColor(textData.paint.getColor());
            if (textData.fontPath != null) {
                // Re-applies the saved font path and copies the resulting typeface to the input so
                // the input matches the sticker.
                textData.loadFont(textData.fontPath, activity);
                textInput.setTypeface(textData.paint.getTypeface());
            }
        }
        // The canvas draws the same textData object that the listeners below modify, so each
        // change needs only an invalidate.
        canvasView = new CanvasTextView(activity, textData, BitmapFactory.decodeResource(getResources(),
                R.drawable.delete), BitmapFactory.decodeResource(getResources(),
                R.drawable.scale), null, null, null);
        canvasView.setTextSelected(true);
        fontGrid = (GridView) findViewById(R.id.gridview_font);
        // Rows come from FontFragment.fontFiles, so a tapped position indexes that same array in
        // FontItemClickListener.
        fontAdapter = new FontAdapter(this, R.layout.row_grid, FontFragment.fontFiles);
        fontGrid.setAdapter(fontAdapter);
        fontGrid.setOnItemClickListener(new FontItemClickListener());
        ((LinearLayout) findViewById(R.id.text_lib_keyboard)).setOnClickListener(clickListener);
        ((LinearLayout) findViewById(R.id.text_lib_font)).setOnClickListener(clickListener);
        ((LinearLayout) findViewById(R.id.text_lib_color)).setOnClickListener(clickListener);
        ((LinearLayout) findViewById(R.id.text_lib_align)).setOnClickListener(clickListener);
        final View toolbar = findViewById(R.id.text_lib_toolbar);

        final RelativeLayout container = (RelativeLayout) findViewById(R.id.text_lib_container);
        final RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.text_lib_main_layout);


        // Inserted at index 0 so it lies beneath the layout's other children, at full width and a
        // fixed height of 800 px.
        mainLayout.addView(canvasView, 0, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 800));

        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int layoutHeight = mainLayout.getHeight();
                        Log.w(logTag,
                                String.format("layout height: %d", layoutHeight));

                        Rect rect = new Rect();
                        mainLayout.getWindowVisibleDisplayFrame(rect);
                        int statusBarHeight = 0;

                        int visibleHeight = rect.bottom - rect.top;

                        Log.w(logTag,
                                String.format("visible height: %d", visibleHeight));

                        // Estimates keyboard height as the layout height minus the visible window
                        // frame: a 1920 px layout with 1100 px visible gives 820. Differences of
                        // 150 px or less, as when the keyboard is hidden, are ignored, so the
                        // panel keeps its last keyboard height and the grids shown later fill the
                        // same space.
                        int diff = (layoutHeight - statusBarHeight)
                                - visibleHeight;
                        Log.w(logTag, String.format("keyboard height: %d", diff));

                        if (diff > 150) {
                            // The listener runs on every layout pass. Resizing only when the
                            // height differs keeps requestLayout from triggering another pass each
                            // time.
                            if (container.getLayoutParams().height != diff) {
                                container.getLayoutParams().height = diff;
                                container.requestLayout();
                            }
                        }

                    }
                });
        textInput.requestFocus();
        textInput.addTextChangedListener(new TextChangeWatcher());

        textInput.setFocusableInTouchMode(true);
        // Forces the keyboard open with the input already focused on entry.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        colorGrid = (GridView) findViewById(R.id.gridViewColor);
        colorGrid.setAdapter(new ColorGridAdapter(activity));
        colorGrid.setOnItemClickListener(new ColorClickListener());
    }

    @Override
    public void onDestroy() {
        if (fontAdapter != null) {
            if (fontAdapter.typefaces != null) {
                int i = 0;
                for (int length = fontAdapter.typefaces.length; i < length; i++) {
                    fontAdapter.typefaces[i] = null;
                }
            }
            fontAdapter.typefaces = null;
        }
        super.onDestroy();
    }

    public void showPanel(int index) {
        if (index == 0) {
            fontGrid.setVisibility(View.GONE);
            colorGrid.setVisibility(View.GONE);
        } else if (index == fontTabIndex) {
            fontGrid.setVisibility(View.VISIBLE);
            colorGrid.setVisibility(View.GONE);
        } else if (index == colorTabIndex) {
            fontGrid.setVisibility(View.GONE);
            colorGrid.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Grid of font samples. getCount reports one row per font name even though the ArrayAdapter
     * holds no items, and getView only applies that font's typeface to the row's text. All
     * typefaces are loaded from assets up front in the constructor, where a missing asset throws.
     */
    public static class FontAdapter extends ArrayAdapter<ClipData.Item> {
        public String[] fontNames;
        public Typeface typefaces[];

        public FontAdapter(Context context, int resource, String[] names) {
            super(context, resource);
            this.fontNames = names;
            this.typefaces = new Typeface[fontNames.length];
            for (int i = 0, length = fontNames.length; i < length; i++) {
                this.typefaces[i] = Typeface.createFromAsset(context.getAssets(), fontNames[i]);
            }
        }

        @Override
        public int getCount() {
            return this.fontNames.length;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View grid = convertView;
            // Recycled rows are reused; only the typeface is set for each position.
            if (grid == null) {
                LayoutInflater inflater = (LayoutInflater) getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                grid = inflater.inflate(R.layout.row_grid, parent, false);
            }
            TextView textView = (TextView) grid.findViewById(R.id.item_text);
            textView.setTypeface(typefaces[position]);
            return grid;
        }
    }

    /**
     * Keeps the preview, textData.text and the canvas in step with the input, and moves the caret
     * to the end after each change.
     */
    public class TextChangeWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            textInput.setSelection(textInput.getText().length());
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence inputText, int start, int before,
                                  int count) {
            // Empty input shows the literal "Preview Text" placeholder. textData.text then copies
            // whatever the preview shows, placeholder included.
            if (inputText.toString().compareToIgnoreCase("") != 0)
                previewText.setText(inputText.toString());
            else
                previewText.setText("Preview Text");
            textData.text = previewText.getText().toString();
            canvasView.invalidate();
            textInput.setSelection(textInput.getText().length());

        }
    }

    public class FontItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            textData.loadFont(FontFragment.fontFiles[position], activity);
            textInput.setTypeface(textData.paint.getTypeface());
            canvasView.invalidate();
        }

    }

    public class ColorClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // The color grid's items are Integer color values, and the same value goes to both the
            // input and the sticker's paint.
            int color = (Integer) colorGrid.getItemAtPosition(position);
            textInput.setTextColor(color);
            textData.paint.setColor(color);
            canvasView.invalidate();
        }

    }

    public class ToolbarClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.text_lib_font) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
                showPanel(fontTabIndex);
            } else if (id == R.id.text_lib_keyboard) {
                showPanel(0);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            } else if (id == R.id.text_lib_color) {
                showPanel(colorTabIndex);
                Log.e(logTag, "collor");
            } else if (id == R.id.textview_font) {

                // A tap on the preview reopens editing. Its text is copied into the input unless
                // it is the placeholder, in which case the input is cleared, and 200 ms later a
                // synthetic tap lands on the input.
                textInput.requestFocusFromTouch();
                InputMethodManager editManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                editManager.showSoftInput(textInput, 0);
                String textPrevLabel = previewText.getText().toString();
                if (textPrevLabel.compareToIgnoreCase("Preview Text") != 0) {
                    textInput.setText(textPrevLabel);
                    textInput.setSelection(textInput.getText().length());
                } else {
                    textInput.setText("");
                }
                new Handler().postDelayed(new TapSelectRunnable(), 200);
            } else if (id == R.id.text_lib_align) {
                // Each tap advances the cycle: the first tap gives index 1 (center), the second 2
                // (right), the third 3 % 3 = 0 (left). Input gravity and paint alignment change
                // together so the editor and the sticker match.
                int gravity = Gravity.LEFT;
                alignIndex++;
                int alignMode = alignIndex % 3;
                Paint.Align alignText = Paint.Align.LEFT;
                if (alignMode == 1) {
                    alignText = Paint.Align.CENTER;
                    gravity = Gravity.CENTER;
                }
                if (alignMode == 2) {
                    alignText = Paint.Align.RIGHT;
                    gravity = Gravity.RIGHT;
                }
                textInput.setGravity(gravity);
                textData.paint.setTextAlign(alignText);
                canvasView.invalidate();
            }
        }

        /**
         * Sends a down event and then an up event at the input's top-left corner (0, 0) to act as
         * a tap, then moves the caret to the end.
         */
        public class TapSelectRunnable implements Runnable {

            @Override
            public void run() {
                textInput.dispatchTouchEvent(MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_DOWN, 0, 0, 0));
                textInput.dispatchTouchEvent(MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_UP, 0, 0, 0));
                textInput.setSelection(textInput.getText().length());
            }

        }
    }
}
