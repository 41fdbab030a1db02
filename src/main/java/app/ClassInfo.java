package app;

/** The info WeakInstanceRegistry keeps per class: the Java class it describes. */
public final class ClassInfo<T> {
    public final Class<T> javaClass;

    public ClassInfo(Class<T> javaClass) {
        this.javaClass = javaClass;
    }
}
