package app;

/**
 * Declares no members and cannot be subclassed; only the type itself matters.
 */
public final class EmptyMarker {
}
