/*
 * Lets the user edit a text sticker: the text, its color and its font, with a live preview.
 * onCreateView takes the TextData passed as "text_data" in the arguments, or builds a new one
 * centered on the screen, and then wires the views. Typing in editText is mirrored into the
 * preview textView by TextChangeWatcher, and the literal "Preview Text" stands in when the box is
 * empty. Picking a font in the grid or a color in the picker updates both the preview and
 * textData. The OK button copies the preview text into textData, clears both views and hides the
 * keyboard.
 */
package alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker.fragment;

import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker.ClgTextLayoutActivity;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.PhotoEditor.sticker.TextData;
import alpha.magicvideoeditor.magicvideomaker.magiceffect.videoeditor.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import unnamed.ColorPickerDialog;
import unnamed.ColorPickerListener;

public class FontFragment extends Fragment
{
    public static final String[] fontFiles;
    public Activity activity;
    /**
     * One listener serves the preview text, the color button and the OK button, and ClickHandler
     * tells them apart by view id.
     */
    public View.OnClickListener clickListener = new FontFragment.ClickHandler();
    public EditText editText;
    public ClgTextLayoutActivity.FontAdapter fontAdapter;
    public TextView textView;
    public TextData textData;

    public FontFragment()
    {
    }

    static {
        // The grid is built from this array and a click reads it by the same position, so the
        // order of entries fixes which font each cell applies. There are 49 paths.
        fontFiles = new String[]{
                "fonts/fon1.otf",
                "fonts/fon2.ttf",
                "fonts/fon3.ttf",
                "fonts/fon4.ttf",
                "fonts/fon5.ttf",
                "fonts/fon6.ttf",
                "fonts/fon7.ttf",
                "fonts/fon8.otf",
                "fonts/fon9.otf",
                "fonts/fon10.otf",
                "fonts/fon11.ttf",
                "fonts/fon12.ttf",
                "fonts/fon13.otf",
                "fonts/fon14.ttf",
                "fonts/fon15.otf",
                "fonts/fon16.ttf",
                "fonts/fon17.ttf",
                "fonts/fon18.ttf",
                "fonts/fon19.otf",
                "fonts/fon20.otf",
                "fonts/fon21.ttf",
                "fonts/fon22.otf",
                "fonts/fon23.otf",
                "fonts/fon24.otf",
                "fonts/fon25.otf",
                "fonts/fon26.otf",
                "fonts/fon27.otf",
                "fonts/fon28.otf",
                "fonts/fon29.otf",
                "fonts/fon30.otf",
                "fonts/fon31.ttf",
                "fonts/fon32.otf",
                "fonts/fon33.otf",
                "fonts/fon34.otf",
                "fonts/fon35.otf",
                "fonts/fon36.otf",
                "fonts/fon37.ttf",
                "fonts/fon38.otf",
                "fonts/fon39.ttf",
                "fonts/fon40.ttf",
                "fonts/fon41.otf",
                "fonts/fon42.otf",
                "fonts/fon43.otf",
                "fonts/fon44.otf",
                "fonts/fon45.otf",
                "fonts/fon46.otf",
                "fonts/fon47.otf",
                "fonts/fon48.otf",
                "fonts/fon49.otf"
        };
    }

    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // The activity is also stored in onCreateView, which runs before this callback.
        activity = getActivity();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.font_fragment, container, false );
        activity = getActivity();
        Bundle data = getArguments();
        if (data != null) {
            textData = (TextData)data.getSerializable("text_data");
        }

        textView = (TextView)rootView.findViewById(R.id.textview_font);
        textView.setPaintFlags(textView.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        textView.setOnClickListener(clickListener);
        editText = (EditText)rootView.findViewById(R.id.edittext_font);
        // These flags turn off suggestions and add the filter variation to the box's existing
        // input type.
        editText.setInputType(editText.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_FILTER);
        editText.addTextChangedListener(new TextChangeWatcher());
        editText.setFocusableInTouchMode(true);
        // The new TextData is placed so that the text's bounds are centered on the screen. For
        // example, a 1080 px wide screen and 301 px wide bounds give x = 540 - 150 = 390, because
        // bounds.width() / 2 is integer division.
        if (textData == null) {
            textData = new TextData(activity.getResources().getDimension(R.dimen.font));
            Rect bounds = new Rect();
            // 12 is the length of "Preview Text", so the whole string is measured.
            textData.paint.getTextBounds("Preview Text", 0, 12, bounds);
            textData.x = getResources().getDisplayMetrics().widthPixels / 2.0F - bounds.width() / 2;
            textData.y = getResources().getDisplayMetrics().heightPixels / 2.0F - bounds.height() / 2;
            editText.setText("");
            textView.setText(getString(R.string.text_preview));
        } else {
            // When the text is still the placeholder, the edit box is left empty so the user
            // starts typing from scratch.
            if (!textData.text.equals("Preview Text")) {
                editText.setText(textData.text, TextView.BufferType.EDITABLE);
            }

            textView.setTextColor(textData.paint.getColor());
            textView.setText(textData.text);
            if (textData.fontPath != null) {
                Typeface typeFont = Typeface.createFromAsset(getContext().getAssets(), textData.fontPath);
                if (typeFont != null) {
                    textView.setTypeface(typeFont);
                }
            }
        }

        GridView gridView = (GridView)rootView.findViewById(R.id.gridview_font);
        // The adapter gets the same fontFiles array, so a grid position in FontItemClickHandler
        // matches a path here.
        fontAdapter = new ClgTextLayoutActivity.FontAdapter(activity, R.layout.row_grid, fontFiles);
        gridView.setAdapter(fontAdapter);
        gridView.setOnItemClickListener(new FontItemClickHandler());
        ((Button)rootView.findViewById(R.id.button_text_color)).setOnClickListener(clickListener);
        ((Button)rootView.findViewById(R.id.button_font_ok)).setOnClickListener(clickListener);
        return rootView;
    }

    public void onDestroy()
    {
        // Each cached typeface is dropped and then the array itself, so the adapter's typefaces is
        // null after destroy.
        if (fontAdapter != null && fontAdapter.typefaces != null) {
            int length = fontAdapter.typefaces.length;

            for(int index = 0; index < length; ++index) {
                fontAdapter.typefaces[index] = null;
            }

            fontAdapter.typefaces = null;
        }

        super.onDestroy();
    }

    public class ClickHandler implements View.OnClickListener
    {
        public void onClick(View v)
        {
            int vid = v.getId();
            // Tapping the preview focuses the edit box and opens the keyboard. Real text is copied
            // over with the caret at its end, while the placeholder (compared case-insensitively)
            // clears the box. A synthetic tap then follows 200 ms later.
            if (vid == R.id.textview_font) {
                editText.requestFocusFromTouch();
                ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
                String tv = textView.getText().toString();
                if (tv.compareToIgnoreCase("Preview Text") != 0) {
                    editText.setText(tv);
                    editText.setSelection(editText.getText().length());
                } else {
                    editText.setText("");
                }

                (new Handler()).postDelayed(new SimulateTouchTask(), 200L);
            } else if (vid == R.id.button_text_color) {
                // Any exception while building or showing the picker is swallowed, so the button
                // then does nothing.
                try {
                    ColorPickerDialog dialog = new ColorPickerDialog(activity);
                    dialog.listener = new ColorPickerCallback();
                    dialog.show();
                } catch (Exception ignored) {
                }
            } else if (vid == R.id.button_font_ok) {
                String text = textView.getText().toString();
                // Placeholder or empty text shows a centered toast and returns without changing
                // textData.
                if (text.compareToIgnoreCase("Preview Text") == 0 || text.length() == 0) {
                    if (activity == null) {
                        activity = getActivity();
                    }

                    Toast toast = Toast.makeText(activity, getString(R.string.canvas_enter_text), Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
                    toast.show();
                    return;
                }

                if (text.length() == 0) {
                    textData.text = "Preview Text";
                } else {
                    textData.text = text;
                }

                // Clearing editText fires TextChangeWatcher, which sets the preview to "Preview
                // Text". The next line then overwrites it with "".
                editText.setText("");
                textView.setText("");
                ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);

            }

        }

        public class ColorPickerCallback implements ColorPickerListener
        {
            public void onColorPicked(int color)
            {
                // The preview shows whatever color textData.setTextColor returns, so the two stay
                // in step.
                textView.setTextColor(textData.setTextColor(color));
            }
        }

        public class SimulateTouchTask implements Runnable
        {
            public void run() {
                // A down and an up, both at (0, 0) with the current uptime.
                editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0.0F, 0.0F, 0));
                editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0.0F, 0.0F, 0));
                // After the synthetic taps, the caret is put back at the end of the text.
                editText.setSelection(editText.getText().length());
            }
        }
    }

    public class FontItemClickHandler implements AdapterView.OnItemClickListener
    {
        /**
         * The preview's typeface and textData's font path both come from fontFiles[position].
         * textData is never null here because onCreateView always assigns it.
         */
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            // The typeface is set on the preview only when it loads; textData.loadFont still gets
            // the path either way.
            Typeface typeFont = Typeface.createFromAsset(getContext().getAssets(), fontFiles[position]);
            if (typeFont != null) {
                textView.setTypeface(typeFont);
            }

            FontFragment.this.textData.loadFont(fontFiles[position], activity);
        }
    }

    public class TextChangeWatcher implements TextWatcher
    {
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            // Any non-empty string is mirrored as typed, and empty input puts back the placeholder
            // "Preview Text".
            if (s.toString().compareToIgnoreCase("") != 0) {
                textView.setText(s.toString());
            } else {
                textView.setText("Preview Text");
            }

            // The caret is moved to the end after every change, here and in afterTextChanged.
            editText.setSelection(editText.getText().length());
        }

        public void afterTextChanged(Editable s)
        {
            editText.setSelection(editText.getText().length());
        }
    }
}
