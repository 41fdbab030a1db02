package app;

/** A fully qualified name that annotations are looked up by. */
public interface QualifiedName {
}
