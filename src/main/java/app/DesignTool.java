package app;

/**
 * Marker interface that adds no members of its own to DebugMode.
 */
public interface DesignTool extends DebugMode {
}
