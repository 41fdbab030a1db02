package o;

/** Settings a ResolverBase runs with, among them the host that reads the declared dependencies. */
public interface ResolverContext<T> {
    ResolverHost getHost();
}
