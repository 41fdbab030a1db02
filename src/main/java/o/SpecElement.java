package o;

/**
 * An element of a MeasuredWidthSpec tree.
 */
public interface SpecElement {
}
