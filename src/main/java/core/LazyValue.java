package core;

/** A value computed on its first invoke() and kept afterwards. */
public interface LazyValue<T> extends Func0<T> {
}
