package o;

/** A string kept with its JSON-quoted characters. */
public interface onCreatePanelMenu {
    String onTransact();

    char[] asInterface();
}
