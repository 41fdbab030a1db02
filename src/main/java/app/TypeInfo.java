package app;

/**
 * A value type (its raw class), as the handler caches key it; Entry is one entry of a type description.
 */
public class TypeInfo {
    public final Class<?> rawClass;

    public TypeInfo(Class<?> rawClass) {
        this.rawClass = rawClass;
    }

    public static class Entry {
    }
}
