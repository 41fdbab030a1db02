package o;

import app.OutputGenerator;
import app.TypeIdSerializer;

/**
 * Wraps a delegate serializer and carries a fixed resultCode.
 */
public final class getFillInIntent extends r8lambda3VrmmHeIN9Sasz9FquQXdvV7x_o<Object> implements ContextualSerializer {
    private r8lambda3VrmmHeIN9Sasz9FquQXdvV7x_o<Object> delegate;
    private TypeIdSerializer resultCode;

    public getFillInIntent(TypeIdSerializer resultCode, r8lambda3VrmmHeIN9Sasz9FquQXdvV7x_o<?> serializer) {
        this.resultCode = resultCode;
        this.delegate = (r8lambda3VrmmHeIN9Sasz9FquQXdvV7x_o<Object>) serializer;
    }

    /**
     * The three-argument form supplies the stored resultCode.
     */
    @Override
    public final void asBinder(Object value, OutputGenerator generator, ImmLeaksCleaner immLeaksCleaner) {
        this.delegate.RemoteActionCompatParcelizer(value, generator, immLeaksCleaner, this.resultCode);
    }

    @Override
    public final void RemoteActionCompatParcelizer(Object value, OutputGenerator generator, ImmLeaksCleaner immLeaksCleaner, TypeIdSerializer resultCode) {
        // The caller's resultCode is used here, not the stored one.
        this.delegate.RemoteActionCompatParcelizer(value, generator, immLeaksCleaner, resultCode);
    }

    @Override
    public final Class<Object> asBinder() {
        return Object.class;
    }

    @Override
    public final r8lambda3VrmmHeIN9Sasz9FquQXdvV7x_o<?> onTransact(ImmLeaksCleaner immLeaksCleaner, PropertyInfo stateChanged) {
        r8lambda3VrmmHeIN9Sasz9FquQXdvV7x_o<?> serializer = this.delegate;
        if (serializer instanceof ContextualSerializer) {
            serializer = ((ContextualSerializer) serializer).onTransact(immLeaksCleaner, stateChanged);
        }
        return serializer == this.delegate ? this : new getFillInIntent(this.resultCode, serializer);
    }
}
