package app;

/**
 * Declares an interface with no methods of its own.
 */
public interface Marker {
}
