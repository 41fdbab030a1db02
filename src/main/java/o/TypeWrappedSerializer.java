/*
 * Pairs a delegate serializer with a fixed TypeIdSerializer so that plain serialize calls reach
 * the delegate's type-aware method. Contextualization passes through to the delegate when the
 * delegate supports it, and the result is wrapped again with the same type id handler.
 */
package o;

import app.OutputGenerator;
import app.TypeIdSerializer;

public final class TypeWrappedSerializer extends JsonValueSerializer<Object> implements ContextualSerializer {
    private JsonValueSerializer<Object> delegate;
    private TypeIdSerializer resultCode;

    public TypeWrappedSerializer(TypeIdSerializer resultCode, JsonValueSerializer<?> serializer) {
        this.resultCode = resultCode;
        this.delegate = (JsonValueSerializer<Object>) serializer;
    }

    @Override
    public final void asBinder(Object value, OutputGenerator generator, JsonSerializerProvider immLeaksCleaner) {
        // Passes the stored resultCode so the delegate always gets a type id handler on this path.
        this.delegate.RemoteActionCompatParcelizer(value, generator, immLeaksCleaner, this.resultCode);
    }

    @Override
    public final void RemoteActionCompatParcelizer(Object value, OutputGenerator generator, JsonSerializerProvider immLeaksCleaner, TypeIdSerializer resultCode) {
        // A type id handler passed by the caller wins over the stored one.
        this.delegate.RemoteActionCompatParcelizer(value, generator, immLeaksCleaner, resultCode);
    }

    @Override
    public final Class<Object> asBinder() {
        // Reports Object as the handled type because the wrapper takes values of any type.
        return Object.class;
    }

    @Override
    public final JsonValueSerializer<?> onTransact(JsonSerializerProvider immLeaksCleaner, PropertyInfo stateChanged) {
        JsonValueSerializer<?> serializer = this.delegate;
        if (serializer instanceof ContextualSerializer) {
            serializer = ((ContextualSerializer) serializer).onTransact(immLeaksCleaner, stateChanged);
        }
        // When the delegate is not contextual or returns itself, this wrapper is reused. Otherwise
        // a new wrapper pairs the same resultCode with the new serializer and leaves this one
        // unchanged.
        return serializer == this.delegate ? this : new TypeWrappedSerializer(this.resultCode, serializer);
    }
}
