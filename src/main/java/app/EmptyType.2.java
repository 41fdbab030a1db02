package app;

/**
 * No fields or methods; being final, no subclass can add any.
 */
public final class EmptyType {
}
