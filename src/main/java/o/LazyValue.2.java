/*
 * Holds a listener and a value supplier. create starts with the shared no-op listener and a
 * supplier that yields null, and get returns whatever the current supplier produces.
 */
package o;

final class LazyValue<T> implements ValueSupplier<T>, UnwrappingLazyWrappedType<T> {
    private static final UnwrappingLazyWrappedType.Listener<Object> EMPTY_LISTENER = NoOpListener.instance();
    static final ValueSupplier<Object> EMPTY_PROVIDER = NullProvider.getInstance();
    UnwrappingLazyWrappedType.Listener<T> listener;
    /**
     * Volatile, so get on any thread sees the latest supplier written to this field.
     */
    volatile ValueSupplier<T> provider;

    static void noOp() {
    }

    private LazyValue(UnwrappingLazyWrappedType.Listener<T> listener, ValueSupplier<T> provider) {
        this.listener = listener;
        this.provider = provider;
    }

    static <T> LazyValue<T> create() {
        return new LazyValue(EMPTY_LISTENER, EMPTY_PROVIDER);
    }

    @Override
    public final T get() {
        return this.provider.get();
    }
}
