package app;

public final class EventLoopSymbols {
    private static final NamedSymbol REMOVED_TASK = new NamedSymbol("REMOVED_TASK");
    private static final NamedSymbol CLOSED_EMPTY = new NamedSymbol("CLOSED_EMPTY");

    public static final NamedSymbol getClosedEmpty$kotlinx_coroutines_core() {
        return CLOSED_EMPTY;
    }

    public static final NamedSymbol getRemovedTask$kotlinx_coroutines_core() {
        return REMOVED_TASK;
    }

    /**
     * Scales j by 1,000,000 into nanoseconds and clamps to the range 0 to Long.MAX_VALUE. For
     * example, 5 becomes 5,000,000.
     */
    public static final long toNanosSaturated(long j) {
        if (j <= 0) {
            return 0L;
        }
        // 9223372036854 is Long.MAX_VALUE / 1,000,000, so any larger j would overflow when
        // multiplied.
        if (j >= 9223372036854L) {
            return Long.MAX_VALUE;
        }
        return 1000000L * j;
    }

}
