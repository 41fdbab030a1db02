package app;

/**
 * An empty interface with no members to implement.
 */
public interface Marker {
}
