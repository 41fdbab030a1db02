package o

/** Field metadata that o/FieldAccess.java names: whether a field's value may be null. */
interface FieldInfo {
    enum class Nullability { NON_NULL, NULLABLE }
}

/** Converts the value of a field an o/FieldAccess.Inner describes. */
interface FieldConverter
