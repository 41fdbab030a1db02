package o;

/**
 * Declaration order sets each constant's ordinal and the order of values().
 */
public enum TypeComponentPosition
{
    FLEXIBLE_LOWER, 
    FLEXIBLE_UPPER, 
    INFLEXIBLE;
}
