package app;

/**
 * Holder of the type that maps a class to the class standing in for it.
 */
public final class ClassLookup {
    private ClassLookup() {
    }

    public interface Resolver {
        /**
         * Returns the class that stands in for cls, or null when there is none.
         */
        Class<?> findClassFor(Class<?> cls);
    }
}
