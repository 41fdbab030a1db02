package o;

import java.sql.Timestamp;
import java.time.Instant;
import java.util.Date;

/**
 * A point in time, as Date, Instant and SQL Timestamp.
 */
public interface TimeSource {
    Date date();

    Instant instant();

    Timestamp timestamp();
}
