/*
 * Contract for an item that exposes its content both as a char array and as a String.
 */
package app;

public interface PanelMenu {
    char[] getChars();

    String getText();
}
