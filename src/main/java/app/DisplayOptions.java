/*
 * Immutable holder whose get returns the value given at construction. The shared static instance
 * holds null.
 */
package app;

public final class DisplayOptions<T> implements ValueProvider<T> {
    private final T value;
    static final DisplayOptions instance;

    static {
        instance = new DisplayOptions<>(null);
    }

    public DisplayOptions(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return this.value;
    }
}
