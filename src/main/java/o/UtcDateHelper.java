package o;

import java.util.Calendar;
import java.util.TimeZone;

/** UTC calendar helpers of DateRangeFormatter. */
final class UtcDateHelper {
    /** Today at 00:00 in UTC. */
    static Calendar getTodayCalendar() {
        Calendar now = Calendar.getInstance();
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        today.clear();
        today.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        return today;
    }

    /** Drops the year letters of a date pattern with the separator that joins them to the rest. */
    static String removeYearFromPattern(String pattern) {
        return pattern.replaceAll("^y+[^\\p{L}']*|[^\\p{L}']*y+", "").trim();
    }
}
