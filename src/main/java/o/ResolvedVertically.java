package o;

/** What a EmptyTextRenderer renderer is given. */
public interface ResolvedVertically {
}
