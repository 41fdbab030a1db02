/*
 * Two mutable public static ints shared program-wide; step starts at one and value at zero.
 */
package app;

public final class SharedCounters {
    public static int step = 1;
    public static int value;
}
