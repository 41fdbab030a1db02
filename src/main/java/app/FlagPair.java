package app;

/**
 * Exposes two boolean flags through the accessors first and second.
 */
public interface FlagPair {
    boolean first();

    boolean second();
}
