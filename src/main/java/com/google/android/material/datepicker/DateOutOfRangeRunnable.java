/*
 * Runs for a DateTextWatcher. It fills the watcher's out-of-range message with the date, sets the
 * result as the input layout's error, and then tells the watcher that validation is over.
 */
package com.google.android.material.datepicker;

/**
 * Shows that a typed date lies outside the calendar's range, then ends the validation.
 */
public class DateOutOfRangeRunnable implements Runnable {
    private final DateTextWatcher watcher;
    private final long millis;

    public DateOutOfRangeRunnable(DateTextWatcher watcher, long millis) {
        this.watcher = watcher;
        this.millis = millis;
    }

    @Override
    public void run() {
        // The message is a format pattern whose placeholder receives the formatted date of millis.
        watcher.textInputLayout.setError(
                String.format(watcher.outOfRangeMessage, DateStrings.getDateString(millis)));
        watcher.onValidationFinished();
    }
}
