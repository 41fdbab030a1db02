package o;

/** A value type named by the Java class of its values. */
public abstract class ValueType<T> {
    public final Class<T> type;

    protected ValueType(Class<T> type) {
        this.type = type;
    }
}
