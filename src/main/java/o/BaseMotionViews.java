package o;

/** The motion views contract that MotionViews names. */
public interface BaseMotionViews {
}
