package o;

import java.io.Serializable;

/**
 * Adds no members; onTransact is the single shared anonymous instance.
 */
public abstract class ViewTreeOnBackPressedDispatcherOwnerfindViewTreeOnBackPressedDispatcherOwner2 extends ComponentActivity2 implements Serializable {
    public static final ViewTreeOnBackPressedDispatcherOwnerfindViewTreeOnBackPressedDispatcherOwner2 onTransact = new ViewTreeOnBackPressedDispatcherOwnerfindViewTreeOnBackPressedDispatcherOwner2() {
    };
}
