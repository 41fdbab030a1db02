/*
 * Marker type that adds no members to BaseMotionViews, only a separate name.
 */
package o;

public interface MotionViews extends BaseMotionViews
{
}
