/*
 * Formats nanosecond durations as fixed-width strings and writes task-queue trace lines at FINE
 * level.
 */
package app;

import java.util.Arrays;
import java.util.logging.Logger;
import kotlin.jvm.internal.StringCompanionObject;

public final class DurationLogger {
    public static final String formatDuration(long nanos) {
        StringBuilder sb;
        // Picks s, ms or µs with rounding half away from zero; integer division truncates toward
        // zero, so the offset is subtracted for negatives and added for positives. Thresholds sit
        // at 999500 so values that would round to 1000 move up a unit: 999_400 gives 999 µs,
        // 999_500 gives 1 ms. 1_500_000 gives (1_500_000+500_000)/1_000_000 = 2 ms, and -2_000_000
        // gives -2 ms. Zero takes the nanos <= 0 branch and gives (0-500)/1000 = 0 µs.
        if (nanos <= -999500000) {
            sb = new StringBuilder();
            sb.append((nanos - 500000000) / 1000000000);
            sb.append(" s ");
        } else {
            if (nanos <= -999500) {
                sb = new StringBuilder();
                sb.append((nanos - 500000) / 1000000);
                sb.append(" ms");
            } else {
                if (nanos <= 0) {
                    sb = new StringBuilder();
                    sb.append((nanos - 500) / 1000);
                    sb.append(" µs");
                } else {
                    if (nanos < 999500) {
                        sb = new StringBuilder();
                        sb.append((nanos + 500) / 1000);
                        sb.append(" µs");
                    } else {
                        if (nanos < 999500000) {
                            sb = new StringBuilder();
                            sb.append((nanos + 500000) / 1000000);
                            sb.append(" ms");
                        } else {
                            sb = new StringBuilder();
                            sb.append((nanos + 500000000) / 1000000000);
                            sb.append(" s ");
                        }
                    }
                }
            }
        }
        StringCompanionObject strings = StringCompanionObject.INSTANCE;
        // Right-aligns the result to at least six characters, so "2 ms" becomes "  2 ms". The
        // trailing space in " s " keeps second values the same width as the two-character ms and
        // µs units.
        String format = String.format("%6s", Arrays.copyOf(new Object[]{sb.toString()}, 1));
        if (format != null) {
            return format;
        }
        throw new NullPointerException(String.valueOf(""));
    }

    /**
     * Builds the line "<queue name> <message left-padded to 22 chars>: <task name>" and logs it at
     * FINE, so it only appears when that level is enabled.
     */
    public static final void log(Logger logger, QueuedTask task, TaskQueue queue, String message) {
        StringBuilder sb = new StringBuilder();
        sb.append(queue.name);
        sb.append(' ');
        StringCompanionObject strings = StringCompanionObject.INSTANCE;
        String format = String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1));
        if (format != null) {
            sb.append(format);
            sb.append(": ");
            sb.append(task.name);
            logger.fine(sb.toString());
            return;
        }
        throw new NullPointerException(String.valueOf(""));
    }
}
