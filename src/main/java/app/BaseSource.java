package app;

/**
 * Marker base of the sources.
 */
public interface BaseSource {
}
