package o;

/**
 * Declaration order sets each constant's ordinal and the order of values().
 */
public enum HorizontalStyle
{
    FLEXIBLE_LOWER, 
    FLEXIBLE_UPPER, 
    INFLEXIBLE;
}
