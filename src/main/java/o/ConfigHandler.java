package o;

/**
 * Receives the comments and options of a configuration file.
 */
interface ConfigHandler {
    void handleComment(String comment);

    void handleOption(String name, String value);
}
