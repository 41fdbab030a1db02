/*
 * Parses the text of a TextInputLayout field with a DateFormat on each change, then reports either
 * a selected date or null to subclasses through onDateSelected. Each change first cancels any
 * pending delayed runnables and clears both the error and the selection, so only the latest edit
 * can produce a result. A date that parses and falls inside the CalendarConstraints window is
 * reported at once. Otherwise a runnable is posted on the layout to run one second later: one kind
 * for text that fails to parse, and another, built with the parsed time, for a date out of range.
 */
package o;

import android.text.TextUtils;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.Month;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public abstract class DateTextWatcher extends getVerticalOffset {
        final String outOfRangeMessage;

        private final Runnable errorRunnable;

        final DateFormat dateFormat;

        private final CalendarConstraints constraints;

        final TextInputLayout textInputLayout;

        private Runnable rangeCheckRunnable;

        public DateTextWatcher(String dateFormatPattern, DateFormat dateFormat, TextInputLayout textInputLayout, CalendarConstraints constraints) {
            this.dateFormat = dateFormat;
            this.textInputLayout = textInputLayout;
            this.constraints = constraints;
            // Resolved once here from the layout's context, so the message stays fixed for this
            // watcher's lifetime.
            this.outOfRangeMessage =
                    textInputLayout.getContext().getString(com.taltelor.evolve.api.R.string.mtrl_picker_out_of_range);
            this.errorRunnable = new showAsDropDown(this, dateFormatPattern);
        }

        /**
         * Responsible for handling the event in which the given date is valid and selectable in the
         * constraints.
         */
        protected abstract void onDateSelected(Long selectedDate);

        /**
         * Hook for subclasses; does nothing by default.
         */
        protected void onDateChanged() {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            textInputLayout.removeCallbacks(errorRunnable);
            textInputLayout.removeCallbacks(rangeCheckRunnable);
            textInputLayout.setError(null);
            // Clears any earlier selection before parsing, so empty or invalid text leaves the
            // selection null rather than stale.
            onDateSelected(null);

            // Empty text stops here, with no error shown and no delayed work queued.
            if (TextUtils.isEmpty(s)) {
                return;
            }

            try {
                Date date = dateFormat.parse(s.toString());
                textInputLayout.setError(null);
                long calendarLong = date.getTime();

                // Check that the date is within range. If so, set the valid selected date.
                if (constraints.validator.isValid(calendarLong)) {
                    // Both the validator and the month bounds must pass. A date the validator
                    // accepts but that lies outside the months still takes the delayed path below.
                    // The start bound is day 1 of the start month and the end bound is the last
                    // day of the end month, both inclusive. For example, an end month with
                    // daysInMonth 31 sets day 31.
                    Calendar startCalendar = applyTickMarkTint.asBinder(constraints.start.firstOfMonth);
                    startCalendar.set(Calendar.DAY_OF_MONTH, 1);
                    if (startCalendar.getTimeInMillis() <= calendarLong) {
                        Month end = constraints.end;
                        int lastDay = end.daysInMonth;
                        Calendar endCalendar = applyTickMarkTint.asBinder(end.firstOfMonth);
                        endCalendar.set(Calendar.DAY_OF_MONTH, lastDay);
                        if (calendarLong <= endCalendar.getTimeInMillis()) {
                            onDateSelected(date.getTime());
                            return;
                        }
                    }
                }

                //run check date range in a second.
                rangeCheckRunnable = new transferLayerProperties(this, calendarLong);
                // The check is posted rather than run, so it fires only if no further edit removes
                // it within 1000 ms.
                textInputLayout.postDelayed(rangeCheckRunnable, 1000L);
            } catch (ParseException e) {
                textInputLayout.postDelayed(errorRunnable, 1000L);
            }
        }

}
