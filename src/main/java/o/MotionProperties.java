package o;

/** The properties attached to a MotionNode. */
public interface MotionProperties {
}
