package o;

/** One argument of a MotionNode. */
public interface TypeArgumentProjection {
}
