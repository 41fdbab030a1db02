package o;

/**
 * Has no fields or methods; only its type can serve as a marker.
 */
public final class EmptyToken {
}
