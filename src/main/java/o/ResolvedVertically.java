package o;

/** What an EmptyTextRenderer renderer is given. */
public interface ResolvedVertically {
}
