package o;

/**
 * Mutable box for one value; it stays null until a caller assigns it.
 */
public final class Holder<T> {
    public T value = null;
}
