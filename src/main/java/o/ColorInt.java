package o;

/**
 * Base of the content handlers an OnBackPressedCallback annotation names; NoOp stands for none.
 */
public abstract class ColorInt {
    public abstract static class NoOp extends ColorInt {
    }
}
