package app;

/** A simple type that forwards to the type it wraps; withDelegate makes the same wrapper around another type. */
public abstract class BaseTypeWrapper extends SimpleTypeRef implements TypeWrapper {
    protected final SimpleTypeRef delegate;

    protected BaseTypeWrapper(SimpleTypeRef delegate) {
        this.delegate = delegate;
    }

    @Override
    public TypeHead getHead() {
        return delegate.getHead();
    }

    public abstract TypeWrapper withDelegate(SimpleTypeRef delegate);

    @Override
    public SimpleTypeRef withNullability(boolean nullable) {
        return (SimpleTypeRef) withDelegate(delegate.withNullability(nullable));
    }

    public abstract TypeProperties getProperties();
}
