package o;

/**
 * Marker base of the helper reference types.
 */
public interface HelperReferences {
}
