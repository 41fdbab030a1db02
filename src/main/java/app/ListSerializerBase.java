package app;

import java.util.Collection;

/** Base of list serializers: the handled type and whether a one-element list is written bare (null: the context's option decides). */
public abstract class ListSerializerBase<T> extends ValueSerializer<T> {
    protected final Class<?> handledType;
    protected final Boolean unwrapSingle;

    protected ListSerializerBase(Class<?> handledType) {
        this.handledType = handledType;
        this.unwrapSingle = null;
    }

    protected ListSerializerBase(ListSerializerBase<?> src, Boolean unwrapSingle) {
        this.handledType = src.handledType;
        this.unwrapSingle = unwrapSingle;
    }

    public abstract ValueSerializer<?> withUnwrapSingle(Boolean unwrapSingle);

    public abstract void serializeTypedCollection(Collection collection, JsonOutput output, SerializationContext context, TypeWriter typeWriter);

    /** Rethrows a failure of element index of value, with that element's path in the message. */
    protected static void wrapAndThrow(SerializationContext context, Throwable t, Object value, int index) {
        if (t instanceof Error) {
            throw (Error) t;
        }
        throw new IllegalStateException(t.getMessage() + " (through reference chain: " + value.getClass().getName() + "[" + index + "])", t);
    }
}
