package app;

/** A constant value that can give its type within a module. */
public abstract class TypeProvider<T> {
    private final T value;

    protected TypeProvider(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public abstract TypeRef createType(ModuleContext module);
}
