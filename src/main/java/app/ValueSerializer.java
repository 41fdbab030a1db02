package app;

/** Writes values of type T to a JsonOutput, plainly or with their type id. */
public abstract class ValueSerializer<T> {
    public abstract void serialize(T value, JsonOutput output, SerializationContext context);

    public abstract void serializeWithType(T value, JsonOutput output, SerializationContext context, TypeWriter typeWriter);
}
