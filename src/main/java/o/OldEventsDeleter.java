/*
 * Deletes rows from the events table whose timestamp_ms is older than a cutoff fixed at
 * construction. It returns the number of deleted rows as an Integer.
 */
package o;

import android.database.sqlite.SQLiteDatabase;

final class OldEventsDeleter implements java.util.function.Function {
    private final long timestampMs;

    @Override
    public final Object apply(Object database) {
        // The cutoff is passed as a bound argument. The strict less-than comparison keeps rows
        // stamped exactly at the cutoff.
        return Integer.valueOf(((SQLiteDatabase) database).delete("events", "timestamp_ms < ?", new String[]{String.valueOf(this.timestampMs)}));
    }

    OldEventsDeleter(long timestampMs) {
        this.timestampMs = timestampMs;
    }
}
