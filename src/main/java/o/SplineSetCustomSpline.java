/*
 * Declares a package-private BaseSpline subclass with only an empty constructor.
 */
package o;

class SplineSetCustomSpline extends BaseSpline {
    public SplineSetCustomSpline() {
    }
}
