package app;

/** Refines types, as TypeArgument.refine is given it. */
public interface TypeRefiner {
}
