package app;

/** Base of the growable primitive-array builders: filled count, capacity growth and the trimmed array. */
public abstract class ArrayBuffer<A> {
    public abstract int position();

    public abstract void ensureCapacity(int capacity);

    public abstract Object build();
}
