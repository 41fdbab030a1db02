package o;

/** Turns property names into the names an unwrapping serializer writes them under. */
public abstract class PropertyNameTransformer {
    public abstract String transform(String name);
}
