package o;

/**
 * The kind of a MeasuredWidthSpec.
 */
public interface SpecKind {
}
