package o;

/** Resolves a placeholder of a template against a value. */
public abstract class ValueResolver {
    protected abstract String resolve(String placeholder, Object value);
}
