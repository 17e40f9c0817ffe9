/*
 * Checks how a date text watcher reacts to typed text, using a strict UTC "MM/dd/yyyy" parser and
 * a calendar constraint range. Each edit reports a null date first. Text that parses and falls
 * inside the range is then reported as epoch milliseconds. Out-of-range or badly formed text sets
 * an error on the TextInputLayout only after one second of main-looper time, and
 * onValidationFinished counts it. A newer edit replaces a pending error, and empty text clears the
 * error at once.
 */
package com.google.android.material.datepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ContextThemeWrapper;

import com.google.android.material.R;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateTextWatcherTest {
    /**
     * Whole days of UTC epoch milliseconds, the exact value the UTC parser yields for the matching
     * typed text.
     */
    private static final long JAN_15_2020 = 1579046400000L;
    private static final long JUN_1_2020 = 1590969600000L;

    /**
     * Every argument passed to onDateValidated, nulls included, so the order of clears and results
     * can be checked.
     */
    private final List<Long> dates = new ArrayList<>();
    private int finished;
    private TextInputLayout layout;
    private DateTextWatcher watcher;

    /**
     * Reports the whole string as inserted in one change (start 0, nothing replaced, count equal
     * to its length), calling the watcher directly instead of going through an EditText.
     */
    private void type(String text) {
        watcher.onTextChanged(text, 0, 0, text.length());
    }

    /**
     * A plain method that each test calls first, not a JUnit fixture, so every test builds its own
     * activity, layout and watcher.
     */
    private void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new TextInputLayout(new ContextThemeWrapper(activity, R.style.Theme_MaterialComponents_Light));
        activity.setContentView(layout);
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
        // UTC keeps the parsed milliseconds equal to the constants whatever the machine's time
        // zone is.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Non-lenient parsing rejects text that does not fit the pattern instead of rolling it
        // into some other date.
        format.setLenient(false);
        CalendarConstraints constraints = new CalendarConstraints.Builder()
                .setStart(1577836800000L).setEnd(1583020800000L).build(); // January to March 2020
        // The pattern string passed here is the one the format error shows on its second line.
        watcher = new DateTextWatcher("mm/dd/yyyy", format, layout, constraints) {
            @Override
            public void onDateValidated(Long timeInMillis) {
                dates.add(timeInMillis);
            }

            @Override
            public void onValidationFinished() {
                finished++;
            }
        };
    }

    @Test
    public void aDateInRangeIsValidatedAndOneOutOfRangeShowsAnErrorASecondLater() {
        setUp();
        type("01/15/2020");
        // The edit first clears the date with null, then reports the parsed value.
        assertEquals(java.util.Arrays.asList(null, JAN_15_2020), dates);
        assertNull(layout.getError());

        type("06/01/2020");
        // After 999 ms the error is still pending, so neither the layout nor the finished counter
        // has changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertNull(layout.getError());
        assertEquals(0, finished);
        // The last millisecond reaches the one-second delay, and the out-of-range error and the
        // finished callback arrive together.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(String.format(layout.getContext().getString(R.string.mtrl_picker_out_of_range),
                DateStrings.getDateString(JUN_1_2020)), layout.getError().toString());
        assertEquals(1, finished);
        // The second edit's null clear is the only report it made, because an out-of-range date is
        // never validated.
        assertNull(dates.get(2));
    }

    @Test
    public void aBadFormatShowsTheExpectedPatternUnlessTheNextEditComesFirst() {
        setUp();
        type("1/x");
        // This edit comes before the first one's second has passed, so only one delayed error
        // fires.
        type("01/3");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, finished);
        // The error has two lines: the invalid-format message, then a line ending in the expected
        // pattern.
        String[] lines = layout.getError().toString().split("\n");
        assertEquals(layout.getContext().getString(R.string.mtrl_picker_invalid_format), lines[0]);
        assertTrue(lines[1].endsWith("mm/dd/yyyy"));
        // Empty text removes the error without waiting.
        type("");
        assertNull(layout.getError());
    }
}
