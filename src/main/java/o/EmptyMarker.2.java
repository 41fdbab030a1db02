package o;

/**
 * Has no fields or methods; only its type identity can matter.
 */
public final class EmptyMarker {
}
