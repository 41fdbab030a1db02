package o;

public abstract class ValueHolder<T> {
}
