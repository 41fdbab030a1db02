package o;

/**
 * Marker base of the constraint types.
 */
public interface BaselineConstraint {
}
