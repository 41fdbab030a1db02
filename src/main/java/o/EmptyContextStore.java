package o;

/** A ContextStore that holds nothing. */
public final class EmptyContextStore implements ContextStore {
}
