package app;

/** A type as the app-side type descriptors refer to it; getHead gives its constructor. */
public interface TypeRef {
    TypeHead getHead();
}
