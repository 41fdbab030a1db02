package o;

/** A value that can be read and swapped only when it still holds an expected value. */
public interface ValueCell<T> {
    T get();

    boolean compareAndSet(T expected, T newValue);
}
