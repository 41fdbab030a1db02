/*
 * Clamps an int into a range by applying the lower bound first and the upper bound second.
 */
package app;

public final class MathUtils extends MathBase {
    public static int clamp(int num, int min, int max) {
        // If min exceeds max, max wins: clamp(5, 10, 3) gives max(5, 10) = 10, then min(10, 3) =
        // 3.
        return Math.min(Math.max(num, min), max);
    }
}
