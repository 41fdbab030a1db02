package app;

/** Receives a click that ActionClickListener passes on. */
public interface ClickHandler {
    void handleClick();
}
