package app;

/**
 * A value type, as the handler caches key it; Entry is one entry of a type description.
 */
public class TypeInfo {
    public static class Entry {
    }
}
