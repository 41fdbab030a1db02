/*
 * Mutable int box whose value starts at 1 rather than 0.
 */
package o;

public final class IntHolder {
    public int value;

    public IntHolder() {
        this.value = 1;
    }

}
