package app;

/**
 * Declares no members beyond those inherited from Object.
 */
public final class Placeholder {
}
