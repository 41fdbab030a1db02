package o;

/** Supplies a value. */
public interface getElevation<T> {
    T read();
}
