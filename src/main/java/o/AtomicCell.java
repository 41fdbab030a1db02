package o;

/**
 * A value cell that can be read, set and compare-and-set atomically; built with the object it
 * belongs to.
 */
public abstract class AtomicCell {
    protected final Object owner;

    protected AtomicCell(Object owner) {
        this.owner = owner;
    }

    public abstract void set(Object value);

    public abstract Object get();

    public abstract boolean compareAndSet(Object expected, Object value);
}
