package app;

/**
 * Marker base of the node types.
 */
public interface BaseNode {
}
