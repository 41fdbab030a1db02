package app;

/** The receiver parameter of a callable member. */
public interface ParameterRef {
}
