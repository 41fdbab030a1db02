/*
 * Holds two ints set in the constructor; first is package-visible.
 */
package o;

public final class IntPair {
    int first;
    private int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
