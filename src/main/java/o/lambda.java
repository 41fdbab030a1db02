package o;

/** Turns property names into the names an unwrapping serializer writes them under. */
public abstract class lambda {
    public abstract String transform(String name);
}
