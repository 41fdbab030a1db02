package o;

/**
 * Receives a whole configuration file: its start and end, each section, comment and option.
 */
interface IniHandler extends ConfigHandler {
    void startDocument();

    void endDocument();

    void startSection(String name);

    void endSection();
}
