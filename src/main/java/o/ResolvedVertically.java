package o;

/** What a TraverseStartWrite renderer is given. */
public interface ResolvedVertically {
}
