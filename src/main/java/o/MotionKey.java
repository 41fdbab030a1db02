package o;

/**
 * Key held by MotionWidgetPropertySet.
 */
public interface MotionKey {
}
