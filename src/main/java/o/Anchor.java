package o;

/**
 * Marker base of the anchor types.
 */
public interface Anchor {
}
