package app;

/**
 * Has no members apart from the implicit constructor.
 */
public final class Placeholder {
}
