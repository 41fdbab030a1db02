package o;

/**
 * Marker base of the state types.
 */
public interface DesignState {
}
