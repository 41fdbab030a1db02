package o;

/**
 * Mutable int holder for a value that must be updated by reference.
 */
public final class MutableInt {
    public int value;
}
