package app;

/**
 * Declares no members and only marks the types that implement it.
 */
public interface Marker {
}
