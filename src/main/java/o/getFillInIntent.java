package o;

/**
 * Wraps a delegate serializer and carries a fixed resultCode.
 */
public final class getFillInIntent extends ValueSerializer<Object> implements ContextualSerializer {
    private ValueSerializer<Object> delegate;
    private getResultCode resultCode;

    public getFillInIntent(getResultCode resultCode, ValueSerializer<?> serializer) {
        this.resultCode = resultCode;
        this.delegate = (ValueSerializer<Object>) serializer;
    }

    /**
     * The three-argument form supplies the stored resultCode.
     */
    @Override
    public final void asBinder(Object value, OutputGenerator generator, ImmLeaksCleaner immLeaksCleaner) {
        this.delegate.RemoteActionCompatParcelizer(value, generator, immLeaksCleaner, this.resultCode);
    }

    @Override
    public final void RemoteActionCompatParcelizer(Object value, OutputGenerator generator, ImmLeaksCleaner immLeaksCleaner, getResultCode resultCode) {
        // The caller's resultCode is used here, not the stored one.
        this.delegate.RemoteActionCompatParcelizer(value, generator, immLeaksCleaner, resultCode);
    }

    @Override
    public final Class<Object> asBinder() {
        return Object.class;
    }

    @Override
    public final ValueSerializer<?> onTransact(ImmLeaksCleaner immLeaksCleaner, onStateChanged stateChanged) {
        ValueSerializer<?> serializer = this.delegate;
        if (serializer instanceof ContextualSerializer) {
            serializer = ((ContextualSerializer) serializer).onTransact(immLeaksCleaner, stateChanged);
        }
        return serializer == this.delegate ? this : new getFillInIntent(this.resultCode, serializer);
    }
}
