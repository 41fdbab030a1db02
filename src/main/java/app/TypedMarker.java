package app;

/**
 * Declares a generic interface with a type parameter T but no methods.
 */
public interface TypedMarker<T> {
}
