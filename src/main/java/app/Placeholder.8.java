package app;

/**
 * Empty final class with no members or state; it cannot be subclassed.
 */
public final class Placeholder {}
