package app;

/** Base of the growable primitive-array builders: filled count, capacity growth and the trimmed array. */
public abstract class GrowableArray<A> {
    public abstract int length();

    public abstract void ensureCapacity(int capacity);

    public abstract Object build();
}
