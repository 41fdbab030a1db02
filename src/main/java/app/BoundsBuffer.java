/*
 * Holds a four-element int array and a StringBuilder, both created per instance.
 */
package app;

final class BoundsBuffer {
    private final int[] bounds = new int[4];
    private final StringBuilder builder = new StringBuilder();
}
