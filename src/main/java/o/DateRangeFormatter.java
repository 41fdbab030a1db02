/*
 * Turns UTC epoch-millisecond values into short localized date labels, choosing by platform level
 * between ICU skeleton formats and older java.text or DateUtils formats. formatRange is the entry
 * point: from the years of the start, the end and today it decides whether each side uses
 * formatMonthDay (no year) or formatDate (with year), and it leaves a side null when its input is
 * null. Calendars and formatters here are set to UTC, so the label shows the UTC day of the
 * millis.
 */
package o;

import android.icu.text.DateFormat;
import android.icu.util.TimeZone;
import android.os.Build;
import android.text.format.DateUtils;

import androidx.core.util.Pair;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateRangeFormatter {
  
  /**
   * Month and year in the default locale; the ICU path capitalizes for standalone use, while the
   * older path passes a null context and fixed DateUtils flags.
   */
  static String formatMonthYear(long timeInMillis) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      DateFormat format = DateFormat.getInstanceForSkeleton(DateFormat.YEAR_MONTH, Locale.getDefault());
      format.setTimeZone(TimeZone.getTimeZone("UTC"));
      format.setContext(android.icu.text.DisplayContext.CAPITALIZATION_FOR_STANDALONE);
      return format.format(new Date(timeInMillis));
    }
    return DateUtils.formatDateTime(null, timeInMillis, 8228);
  }

  
  /**
   * Date with year; before N it falls back to java.text style 2, which is DateFormat.MEDIUM, with
   * the time zone forced to UTC.
   */
  public static String formatDate(long timeInMillis, Locale locale) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      DateFormat format = DateFormat.getInstanceForSkeleton(DateFormat.YEAR_ABBR_MONTH_DAY, locale);
      format.setTimeZone(TimeZone.getTimeZone("UTC"));
      format.setContext(android.icu.text.DisplayContext.CAPITALIZATION_FOR_STANDALONE);
      return format.format(new Date(timeInMillis));
    }
    java.text.DateFormat dateInstance = java.text.DateFormat.getDateInstance(2, locale);
    dateInstance.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
    return dateInstance.format(new Date(timeInMillis));
  }

  /**
   * Like formatDate but without the year: before N it takes the medium pattern, strips the year
   * from it through UtcDateHelper and applies the result.
   */
  public static String formatMonthDay(long timeInMillis, Locale locale) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      DateFormat format = DateFormat.getInstanceForSkeleton(DateFormat.ABBR_MONTH_DAY, locale);
      format.setTimeZone(TimeZone.getTimeZone("UTC"));
      format.setContext(android.icu.text.DisplayContext.CAPITALIZATION_FOR_STANDALONE);
      return format.format(new Date(timeInMillis));
    }
    java.text.DateFormat dateInstance = java.text.DateFormat.getDateInstance(2, locale);
    dateInstance.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
    SimpleDateFormat simpleFormat = (SimpleDateFormat) dateInstance;
    simpleFormat.applyPattern(UtcDateHelper.removeYearFromPattern(simpleFormat.toPattern()));
    return simpleFormat.format(new Date(timeInMillis));
  }
  
  /**
   * Calendar field 1 is YEAR, so this compares today's year with the UTC year of the millis;
   * clear() resets every field before the time is set.
   */
  public static boolean isCurrentYear(long timeInMillis) {
    Calendar now = UtcDateHelper.getTodayCalendar();
    Calendar calendar = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
    calendar.clear();
    calendar.setTimeInMillis(timeInMillis);
    return now.get(1) == calendar.get(1);
  }

  /**
   * One open end formats only the known side, dropping the year when it is the current year. With
   * both bounds, the result depends on the years. If both fall in the current year, neither side
   * shows a year. If both fall in the same other year, only the end shows it, so the year appears
   * once. If the years differ, both sides show their year.
   */
  public static Pair<String, String> formatRange(Long startMs, Long endMs) {
    if (startMs == null && endMs == null) {
      return Pair.create(null, null);
    } else if (startMs == null) {
      return Pair.create(null,
          isCurrentYear(endMs)
              ? formatMonthDay(endMs, Locale.getDefault())
              : formatDate(endMs, Locale.getDefault()));
    } else if (endMs == null) {
      return Pair.create(isCurrentYear(startMs) ? formatMonthDay(startMs, Locale.getDefault()) : formatDate(startMs, Locale.getDefault()), null);
    }
    Calendar currentCalendar = UtcDateHelper.getTodayCalendar();

    Calendar startCalendar = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
    startCalendar.clear();
    startCalendar.setTimeInMillis(startMs);

    Calendar endCalendar = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
    endCalendar.clear();
    endCalendar.setTimeInMillis(endMs);

    if (startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR)) {
      if (startCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)) {
        return Pair.create(
            formatMonthDay(startMs, Locale.getDefault()), formatMonthDay(endMs, Locale.getDefault()));
      } else {
        return Pair.create(
            formatMonthDay(startMs, Locale.getDefault()), formatDate(endMs, Locale.getDefault()));
      }
    } else {
      return Pair.create(
          formatDate(startMs, Locale.getDefault()), formatDate(endMs, Locale.getDefault()));
    }
  }
}
