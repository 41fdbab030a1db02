package o;

/** Base of the growable primitive-array builders under the shrinker's names: filled count, capacity growth, the trimmed array. */
public abstract class PrimitiveArrayBuilder<A> {
    public abstract int RemoteActionCompatParcelizer();

    public abstract void onTransact(int capacity);

    public abstract Object asBinder();
}
