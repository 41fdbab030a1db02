/*
 * Helpers for log severity: register fans a writer out into per-level buckets, and parse turns a
 * configuration string into a LogLevel.
 */
package app;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import o.LogLevel;
import o.StderrInternalLogger;
import o.LogEntryWriter;

public final class LogLevels {
    // Adds the listener to every level from the given one up to, but not including, OFF.
    static void register(LogEntryWriter protectedTcbVar, Collection<LogEntryWriter>[][] collectionArr, int i, LogLevel busLogLevel) {
        // If the given level's ordinal were 2 and OFF's were 5, the writer would go into buckets
        // 2, 3 and 4; passing OFF adds it nowhere.
        int ordinal = busLogLevel.ordinal();
        while (ordinal < LogLevel.OFF.ordinal()) {
            Collection<LogEntryWriter> collection = collectionArr[i][ordinal];
            if (collection == null) {
                collection = new ArrayList<>();
                collectionArr[i][ordinal] = collection;
            }
            // ArrayList keeps duplicates, so registering the same writer twice makes it receive
            // each entry twice.
            collection.add(protectedTcbVar);
            ordinal++;
        }
    }

    static LogLevel parse(String logLevel, LogLevel defaultValue) {
        if (logLevel == null) {
            return defaultValue;
        }
        try {
            // Matching ignores case through Locale.ROOT, so "error" maps to LogLevel.ERROR in any
            // device locale.
            return LogLevel.valueOf(logLevel.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException unused) {
            // An unknown name is reported at ERROR level and falls back to the default instead of
            // throwing.
            StderrInternalLogger.RemoteActionCompatParcelizer(LogLevel.ERROR, "Illegal severity level: " + logLevel);
            return defaultValue;
        }
    }
}
