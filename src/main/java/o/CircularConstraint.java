package o;

/**
 * Marker interface that adds no members to BaselineConstraint.
 */
public interface CircularConstraint extends BaselineConstraint {
}
