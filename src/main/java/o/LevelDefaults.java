/*
 * Holds a single mutable static int, starting at 7, shared across the process.
 */
package o;

public final class LevelDefaults {
    public static int level = 0x7;
}
