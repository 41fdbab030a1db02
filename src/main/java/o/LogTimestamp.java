package o;

import java.sql.Timestamp;

/**
 * The time a log entry was made.
 */
public interface LogTimestamp {
    Timestamp toTimestamp();
}
