package o;

/**
 * Mutable int holder for a value that must be updated by reference.
 */
public final class onQueryRefine {
    public int value;
}
