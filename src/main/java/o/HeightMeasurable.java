/*
 * Marker subtype of Measurable that adds no members.
 */
package o;

public interface HeightMeasurable extends Measurable {
}
