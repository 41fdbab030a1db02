package o;

import java.sql.Timestamp;
import java.time.Instant;
import java.util.Date;

/**
 * Time is captured once, so every accessor reports the same moment.
 */
final class CurrentTimeSource implements TimeSource {

    private final Date date;

    /** Constructs a {@link CurrentTimeSource} that returns the time at which it's instantiated. */
    CurrentTimeSource() {
        date = new Date();
    }

    @Override
    public final Date date() {
        // Returns the same mutable Date on every call.
        return date;
    }

    @Override
    public final Instant instant() {
        return date.toInstant();
    }

    @Override
    public final Timestamp timestamp() {
        return new Timestamp(date.getTime());
    }
}
