/*
 * Abstract source of checked, focused and pressed state arrays, plus four package-visible
 * capability flags.
 */
package app;

public abstract class StateListProvider {
    boolean checkable;
    boolean focusable;
    boolean pressable;
    boolean selectable;

    public abstract int[] getCheckedStates();

    public abstract int[] getFocusedStates();

    public abstract int[] getPressedStates();
}
