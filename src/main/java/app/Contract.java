package app;

/**
 * Marker base of the contract interfaces.
 */
public interface Contract {
}
