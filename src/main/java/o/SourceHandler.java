package o;

/**
 * Handles a source; AbstractSourceHandler is the base of the concrete handlers.
 */
public interface SourceHandler {
}
