package o;

/** Resolves the type ids a TypeHandlerBase writes. */
public interface TypeIdResolver {
}
