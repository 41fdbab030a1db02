package o;

/** A serializer that gives the one to use for the property it writes, with the provider at hand. */
public interface ContextualSerializer {
    JsonValueSerializer<?> onTransact(JsonSerializerProvider provider, PropertyInfo property);
}
