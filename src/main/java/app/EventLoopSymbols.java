/*
 * Provides two shared coroutine marker symbols and a saturating conversion that scales a count by
 * one million.
 */
package app;
import kotlinx.coroutines.internal.Symbol;

public final class EventLoopSymbols {
    private static final Symbol REMOVED_TASK = new Symbol("REMOVED_TASK");
    private static final Symbol CLOSED_EMPTY = new Symbol("CLOSED_EMPTY");

    public static final Symbol getClosedEmpty$kotlinx_coroutines_core() {
        return CLOSED_EMPTY;
    }

    public static final Symbol getRemovedTask$kotlinx_coroutines_core() {
        return REMOVED_TASK;
    }

    public static final long toNanosSaturated(long j) {
        if (j <= 0) {
            return 0L;
        }
        // The limit is Long.MAX_VALUE divided by 1000000, so larger inputs saturate instead of
        // overflowing; for example, 5 becomes 5000000.
        if (j >= 9223372036854L) {
            return Long.MAX_VALUE;
        }
        return 1000000L * j;
    }

}
