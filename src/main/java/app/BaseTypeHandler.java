package app;

/** Base of the value handlers: the class of the values it handles. */
public abstract class BaseTypeHandler<T> implements ValueHandler<T> {
    protected final Class<T> targetClass;

    protected BaseTypeHandler(Class<T> targetClass) {
        this.targetClass = targetClass;
    }

    protected BaseTypeHandler(Class<?> targetClass, byte unused) {
        this.targetClass = (Class<T>) targetClass;
    }

    protected BaseTypeHandler(TypeInfo typeInfo) {
        this.targetClass = (Class<T>) typeInfo.rawClass;
    }
}
