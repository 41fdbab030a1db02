/*
 * Four constants, each carrying a fixed int value that differs from its ordinal.
 */
package app;

public enum FocusLevel {
    L(1),
    M(0),
    Q(3),
    H(2);
    
    public final int value;

    private FocusLevel(int value) {
        this.value = value;
    }
}
