package app;

/** The default value a TypedKey carries. */
public interface DefaultValue {
}
