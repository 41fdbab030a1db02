package app;

/** Read features a mapper can enable. */
public enum ReadFeature {
    ACCEPT_EMPTY_STRING_AS_NULL_OBJECT
}
