package app;

/**
 * Reads the elements of an indexed owner one position at a time.
 */
public abstract class IndexedAccessor {
    final Object owner;
    final Object extra;

    protected IndexedAccessor(Object owner, Object extra) {
        this.owner = owner;
        this.extra = extra;
    }

    protected abstract Object elementAt(int index);
}
