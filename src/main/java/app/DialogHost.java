package app;

/**
 * Holds the action a dialog's button runs; it may be set after the listener is built.
 */
public class DialogHost {
    public ClickAction clickAction;
}
