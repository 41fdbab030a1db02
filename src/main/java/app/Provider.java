package app;

/**
 * Looks a value up by key.
 */
public interface Provider {
    Object get(Object key);
}
