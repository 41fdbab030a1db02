package app;

/**
 * A constraint; ConstraintsHolder groups several.
 */
public interface Constraint {
}
