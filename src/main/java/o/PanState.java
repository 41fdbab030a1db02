package o;

/**
 * The pan state a PanIndexHolder holds.
 */
public interface PanState<T> {
}
