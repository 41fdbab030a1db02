package app;

import kotlin.Lazy;

/** A value computed on first use (Kotlin's Lazy), kept by the Lazy the subclass makes. */
public abstract class Deferred<T> implements Lazy<T> {
    private final Lazy<T> lazy;

    Deferred(Lazy<T> lazy) {
        this.lazy = lazy;
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
