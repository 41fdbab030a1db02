package o;

/** Base of the custom spline sets. */
public class BaseSpline {
}
