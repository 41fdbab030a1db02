package app;

/**
 * Marker for types that hold a reference.
 */
public interface ReferenceHolder {
}
