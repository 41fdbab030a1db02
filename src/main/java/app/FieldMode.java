package app;

/** How FieldInfo's integer fields are written. */
public enum FieldMode {
    DEFAULT,
}
