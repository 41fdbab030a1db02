package app;

public final class RangeDefaults {

    /*
     *  default range value: 0 to Long.MAX_VALUE
     * */
    public static final LongSpan getDefaultRange() {
        return defaultRange;
    }

    /**
     * Every call returns this one shared instance, never a new one.
     */
    private static final LongSpan defaultRange = new LongSpan(0, Long.MAX_VALUE);

}
