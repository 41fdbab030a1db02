package app;

/** The options serializers run with, and the serializer of null values unless the standard null writer is on. */
public abstract class SerializationContext {
    public boolean standardNullSerializer;
    public ValueSerializer<Object> nullValueSerializer;

    public abstract boolean isEnabled(SerializationOption option);
}
