package o;

/** Type-id settings of a value. */
public final class TypeInfo {
    /** Where a value's type id is written: as the key of a wrapping object, first in a wrapping array, as an added property of the value or of its parent, or in a property the value already has. */
    public enum Inclusion {
        WRAPPER_OBJECT,
        WRAPPER_ARRAY,
        PROPERTY,
        EXTERNAL_PROPERTY,
        EXISTING_PROPERTY
    }
}
