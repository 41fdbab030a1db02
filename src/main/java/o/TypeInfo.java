package o;

/** Type-id settings of a value. */
public final class TypeInfo {
    /** Where a value's type id is written: as the key of a wrapping object, or first in a wrapping array. */
    public enum Inclusion {
        WRAPPER_OBJECT,
        WRAPPER_ARRAY
    }
}
