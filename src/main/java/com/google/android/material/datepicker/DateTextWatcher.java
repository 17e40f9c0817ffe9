/*
 * Validates typed date text on every change and reports the outcome to subclasses. Each change
 * cancels any error callback still queued on the TextInputLayout, clears the shown error and
 * reports null through onDateValidated. An empty field stops there. Text that parses and falls
 * within the constraints is reported at once as milliseconds. A parse failure or an out-of-range
 * date instead posts a runnable that runs one second later, unless the next change removes it
 * first. The format-error callback sets a three-line message and then calls onValidationFinished.
 */
package com.google.android.material.datepicker;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.material.R;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import unnamed.TextWatcherAdapter;

/**
 * Watches for a date input to match the given format. If not, an error is set on the given
 * TextInputLayout.
 */
public abstract class DateTextWatcher extends TextWatcherAdapter {

  public final DateFormat dateFormat;
  public final TextInputLayout textInputLayout;
  public final CalendarConstraints constraints;
  public final String outOfRangeMessage;
  /**
   * Built once in the constructor, so onTextChanged can post this same instance and later remove
   * it by identity.
   */
  public final Runnable invalidFormatCallback;
  /**
   * Holds the latest out-of-range runnable so the next text change can cancel it before it runs.
   * It is null until the first such date.
   */
  public Runnable pendingValidation;

  /**
   * Creates a new {@link DateTextWatcher} which will validate input with the given {@link
   * DateFormat}, name {@code simplePatternForHelper} as the expected format and display errors
   * though the given {@link TextInputLayout}.
   */
  public DateTextWatcher(
      final String simplePatternForHelper,
      DateFormat dateFormat,
      TextInputLayout textInputLayout,
      CalendarConstraints constraints) {
    this.dateFormat = dateFormat;
    this.textInputLayout = textInputLayout;
    this.constraints = constraints;
    outOfRangeMessage =
        textInputLayout.getContext().getString(R.string.mtrl_picker_out_of_range);
    invalidFormatCallback =
        new Runnable() {
          @Override
          public void run() {
            Context context = textInputLayout.getContext();
            // The example line formats today's date from UtcDates with the same DateFormat, so the
            // hint always matches the format being parsed.
            textInputLayout.setError(
                context.getString(R.string.mtrl_picker_invalid_format)
                    + "\n"
                    + String.format(
                        context.getString(R.string.mtrl_picker_invalid_format_use),
                        simplePatternForHelper)
                    + "\n"
                    + String.format(
                        context.getString(R.string.mtrl_picker_invalid_format_example),
                        dateFormat.format(
                            new Date(UtcDates.getTodayCalendar().getTimeInMillis()))));
            onValidationFinished();
          }
        };
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Both pending callbacks are cancelled first, so an error from an earlier keystroke cannot
    // appear after the text has changed. The result is reset to null before the new text is
    // checked.
    textInputLayout.removeCallbacks(invalidFormatCallback);
    textInputLayout.removeCallbacks(pendingValidation);
    textInputLayout.setError(null);
    onDateValidated(null);
    if (TextUtils.isEmpty(s)) {
      return;
    }

    try {
      Date parsedDate = dateFormat.parse(s.toString());
      textInputLayout.setError(null);
      final long parsedDateInMillis = parsedDate.getTime();
      // A date is accepted only if the validator allows it and it lies between the first day of
      // the start month and the last day (daysInMonth) of the end month, both ends inclusive.
      if (constraints.getDateValidator().isValid(parsedDateInMillis)
          && constraints.getStart().getDay(1) <= parsedDateInMillis
          && parsedDateInMillis <= constraints.getEnd().getDay(constraints.getEnd().daysInMonth)) {
        onDateValidated(parsedDate.getTime());
      } else {
        pendingValidation =
            new DateOutOfRangeRunnable(this, parsedDateInMillis);
        // The one-second delay lets the user keep typing. Any change within that second removes
        // this runnable before it runs.
        textInputLayout.postDelayed(pendingValidation, 1000);
      }
    } catch (ParseException e) {
      textInputLayout.postDelayed(invalidFormatCallback, 1000);
    }
  }

  public abstract void onDateValidated(Long timeInMillis);

  public abstract void onValidationFinished();
}
