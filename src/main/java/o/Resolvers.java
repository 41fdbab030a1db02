package o;

/** Gives the element of a class, as ResolvedTypeCollector walks it. */
public final class Resolvers {
    private Resolvers() {
    }

    public static ElementRef resolveType(ResolverContext<?> context, Class<?> type) {
        return () -> type;
    }
}
