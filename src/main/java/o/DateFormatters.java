package o;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * Makes date formatters for the log line date token from a date-time pattern.
 */
final class DateFormatters {
    private DateFormatters() {
    }

    static DateFormatter create(String pattern, Locale locale) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(pattern, locale).withZone(ZoneId.systemDefault());
        return time -> formatter.format(time.toTimestamp().toInstant());
    }
}
