package o;

/**
 * String key-value writes; remove takes only the key.
 */
interface StringMapWriter {
    void put(String key, String value);

    void remove(String key);
}
