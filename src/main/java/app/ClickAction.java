package app;

/**
 * What a dialog button does when it is clicked.
 */
public interface ClickAction {
    void perform();
}
