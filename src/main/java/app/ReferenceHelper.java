package app;

/**
 * Marker for the widget reference helpers.
 */
public interface ReferenceHelper {
}
