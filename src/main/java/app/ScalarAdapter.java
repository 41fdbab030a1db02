package app;

/** A ValueAdapter of single scalar values of one handled type. */
public abstract class ScalarAdapter<T> extends ValueAdapter<T> {
    protected final Class<T> handledType;

    protected ScalarAdapter(Class<?> handledType, byte unused) {
        this.handledType = (Class<T>) handledType;
    }
}
