package o;

/** Base of the growable primitive-array builders: filled count, capacity growth and the trimmed array. */
public abstract class ArrayAccumulator<A> {
    public abstract int getPosition();

    public abstract void ensureCapacity(int capacity);

    public abstract Object build();
}
