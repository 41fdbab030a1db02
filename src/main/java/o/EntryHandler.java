package o;

/**
 * Receives each key and value a parser reads.
 */
interface EntryHandler {
    void onEntry(String key, String value);
}
