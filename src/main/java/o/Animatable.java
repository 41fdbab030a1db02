package o;

/**
 * Marker interface combining getInterpolated and getActionType; it adds no members.
 */
public interface Animatable extends getInterpolated, getActionType
{
}
