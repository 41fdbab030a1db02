package o;

/** Supplies a value. */
public interface InstanceSupplier<T> {
    T read();
}
