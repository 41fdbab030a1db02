/*
 * Declares a final subclass of SplineSetCustomSpline that adds no members.
 */
package o;

public final class SplineSet extends SplineSetCustomSpline {

}
