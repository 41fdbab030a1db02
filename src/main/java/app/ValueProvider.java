package app;

/**
 * Generic supplier interface whose get returns a T, called by LazyProviderSet.
 */
public interface ValueProvider<T> {
    T get();
}
