package o;

/**
 * Wraps one delegate value.
 */
public abstract class ValueWrapper<T> {
    protected final T delegate;

    protected ValueWrapper(T delegate) {
        this.delegate = delegate;
    }
}
