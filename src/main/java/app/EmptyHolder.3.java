package app;

/**
 * Has no fields or methods; instances are told apart only by identity.
 */
public final class EmptyHolder {
}
