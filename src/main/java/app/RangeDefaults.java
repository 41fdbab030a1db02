/*
 * Holds one shared range from 0 to Long.MAX_VALUE, which the getter returns without allocating a
 * new one.
 */
package app;

public final class RangeDefaults {

    /*
     *  default range value: 0 to Long.MAX_VALUE
     * */
    public static final kotlin.ranges.LongRange getDefaultRange() {
        return defaultRange;
    }

    private static final kotlin.ranges.LongRange defaultRange = new kotlin.ranges.LongRange(0, Long.MAX_VALUE);

}
