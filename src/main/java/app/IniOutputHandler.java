package app;

/**
 * Receives an ini document part by part, in file order.
 */
public interface IniOutputHandler {
    void startDocument();

    void endDocument();

    void handleComment(String comment);

    void startSection(String name);

    void endSection();

    void handleOption(String name, String value);
}
