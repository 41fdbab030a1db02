package o;

/** Base of ViewTreeOnBackPressedDispatcherOwnerfindViewTreeOnBackPressedDispatcherOwner2. */
public abstract class ComponentActivity2 {
}
