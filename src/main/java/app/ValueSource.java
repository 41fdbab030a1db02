package app;

/**
 * Generic interface whose single obtain method yields a value of type T.
 */
public interface ValueSource<T> {
    T obtain();
}
