package o;

import java.time.LocalDateTime;
import java.time.ZoneOffset;

/** Builds UTC date values (milliseconds since 1970) from fields, carrying out-of-range fields over. */
final class DosTimes {
    static final Converter CONVERTER = new Converter();

    static final class Converter {
        static double toDateValue(Converter converter, int year, int month, int day, int hour, int minute, int second) {
            return LocalDateTime.of(year, 1, 1, 0, 0).plusMonths(month - 1).plusDays(day - 1).plusHours(hour)
                    .plusMinutes(minute).plusSeconds(second).toInstant(ZoneOffset.UTC).toEpochMilli();
        }
    }
}
