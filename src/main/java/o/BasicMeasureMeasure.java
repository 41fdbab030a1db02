/*
 * Marker interface; it adds no members to HelperReferences.
 */
package o;

public interface BasicMeasureMeasure extends HelperReferences {
}
