package o;

/**
 * Declares no fields or methods. Only the type itself exists.
 */
public final class Placeholder {
}
