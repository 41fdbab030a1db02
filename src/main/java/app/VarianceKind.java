package app;

/** The variance of a type argument. */
public interface VarianceKind {
}
