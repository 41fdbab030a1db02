package o;

/**
 * Base of the static utility classes.
 */
public abstract class UtilityBase {
}
