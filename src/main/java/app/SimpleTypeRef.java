package app;

/** A type that is not flexible. */
public abstract class SimpleTypeRef implements TypeRef {
    public abstract SimpleTypeRef withNullability(boolean nullable);
}
