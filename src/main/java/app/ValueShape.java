package app;

/** The token a written value starts with, which its type id wraps. */
public enum ValueShape {
    START_OBJECT,
    START_ARRAY
}
